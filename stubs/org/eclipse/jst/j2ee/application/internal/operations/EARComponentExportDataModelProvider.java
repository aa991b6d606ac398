// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.application.internal.operations;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Stream;
import java.util.zip.*;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.frameworks.datamodel.*;

public class EARComponentExportDataModelProvider implements IDataModelProvider {
	public IDataModelOperation getDefaultOperation(IDataModel model) {
		return (monitor, info) -> {
			IProject project = ResourcesPlugin.getWorkspace().getRoot()
					.getProject((String) model.getProperty("IJ2EEComponentExportDataModelProperties.PROJECT_NAME"));
			if (!project.exists()) {
				throw new ExecutionException("Project " + project.getName() + " does not exist");
			}
			Path root = ComponentCore.createComponent(project).getRootFolder().getUnderlyingFolder().getLocation().toFile().toPath();
			String destination = (String) model.getProperty("IJ2EEComponentExportDataModelProperties.ARCHIVE_DESTINATION");
			try (Stream<Path> files = Files.walk(root);
					ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(destination))) {
				// This stub zips only the files under the root folder, whereas WTP's export also
				// packages the referenced modules into the EAR.
				for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					zip.putNextEntry(new ZipEntry(root.relativize(file).toString()));
					Files.copy(file, zip);
				}
			} catch (IOException e) {
				throw new ExecutionException("Cannot export " + project.getName() + " to " + destination, e);
			}
			return Status.OK_STATUS;
		};
	}
}
