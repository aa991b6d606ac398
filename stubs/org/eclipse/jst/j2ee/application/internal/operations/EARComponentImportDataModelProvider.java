// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.application.internal.operations;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.frameworks.datamodel.*;

public class EARComponentImportDataModelProvider implements IDataModelProvider {
	public IDataModelOperation getDefaultOperation(IDataModel model) {
		return (monitor, info) -> {
			String fileName = (String) model.getProperty("IJ2EEArtifactImportDataModelProperties.FILE_NAME");
			if (!Files.isRegularFile(Path.of(fileName))) {
				throw new ExecutionException("Archive " + fileName + " does not exist");
			}
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(fileName.replaceAll(".*[\\\\/]|\\.[^.]*$", ""));
			Path root = project.getLocation().append("EarContent").toFile().toPath();
			try (ZipInputStream zip = new ZipInputStream(new FileInputStream(fileName))) {
				Files.createDirectories(root);
				// This stub writes only a .component file and the extracted entries, whereas WTP's
				// import creates a full faceted EAR project.
				Files.writeString(root.resolveSibling(".component"), "root=EarContent\n");
				for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
					Path target = root.resolve(entry.getName());
					Files.createDirectories(entry.isDirectory() ? target : target.getParent());
					if (!entry.isDirectory()) {
						Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			} catch (IOException e) {
				throw new ExecutionException("Cannot import " + fileName, e);
			}
			return Status.OK_STATUS;
		};
	}
}
