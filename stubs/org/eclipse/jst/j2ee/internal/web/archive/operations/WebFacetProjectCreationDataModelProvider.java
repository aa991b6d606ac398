// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.internal.web.archive.operations;

import java.io.IOException;
import java.nio.file.*;
import java.util.Map;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties.FacetDataModelMap;
import org.eclipse.wst.common.frameworks.datamodel.*;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;

public class WebFacetProjectCreationDataModelProvider implements IDataModelProvider {
	public void init(IDataModel model) {
		FacetDataModelMap map = new FacetDataModelMap();
		map.put("jst.web", DataModelFactory.createDataModel(facetModel -> null));
		model.setProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP", map);
	}

	public IDataModelOperation getDefaultOperation(IDataModel model) {
		return (monitor, info) -> {
			IProject project = ResourcesPlugin.getWorkspace().getRoot()
					.getProject((String) model.getProperty("IFacetDataModelProperties.FACET_PROJECT_NAME"));
			if (project.exists()) {
				throw new ExecutionException("Project " + project.getName() + " already exists");
			}
			IDataModel web = (IDataModel) ((Map) model.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP")).get("jst.web");
			String version = (String) web.getProperty("IFacetDataModelProperties.FACET_VERSION_STR");
			IRuntime runtime = (IRuntime) model.getProperty("IFacetProjectCreationDataModelProperties.FACET_RUNTIME");
			// This stub writes the files straight to disk with no .project file or Java builder
			// setup, unlike WTP's creation operation, which makes a real Eclipse project.
			Path dir = project.getLocation().toFile().toPath();
			try {
				Files.createDirectories(dir.resolve("src"));
				Files.createDirectories(dir.resolve("WebContent/WEB-INF"));
				Files.writeString(dir.resolve(".component"), "root=WebContent\n");
				Files.writeString(dir.resolve(".facets"), "jst.web=" + version + (runtime == null ? "" : "\nruntime=" + runtime.getName()) + "\n");
				Files.writeString(dir.resolve("WebContent/WEB-INF/web.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<web-app version=\""
						+ version + "\">\n\t<display-name>" + project.getName() + "</display-name>\n</web-app>\n");
			} catch (IOException e) {
				throw new ExecutionException("Cannot create " + project.getName(), e);
			}
			return Status.OK_STATUS;
		};
	}
}
