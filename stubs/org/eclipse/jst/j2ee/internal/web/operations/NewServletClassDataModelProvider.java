// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.internal.web.operations;

import java.io.IOException;
import java.nio.file.Files;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.Status;
import org.eclipse.jst.j2ee.web.componentcore.util.WebArtifactEdit;
import org.eclipse.jst.j2ee.webapplication.WebApp;
import org.eclipse.wst.common.frameworks.datamodel.*;

public class NewServletClassDataModelProvider implements IDataModelProvider {
	public IDataModelOperation getDefaultOperation(IDataModel model) {
		return (monitor, info) -> {
			IProject project = ResourcesPlugin.getWorkspace().getRoot()
					.getProject((String) model.getProperty("IArtifactEditOperationDataModelProperties.PROJECT_NAME"));
			String className = (String) model.getProperty("NewJavaClassDataModel.CLASS_NAME");
			WebArtifactEdit edit = WebArtifactEdit.getWebArtifactEditForWrite(project);
			try {
				WebApp webApp = edit.getWebApp();
				if (webApp == null) {
					throw new ExecutionException("Project " + project.getName() + " has no web.xml");
				}
				// The generated class has no package and no methods, unlike the output of WTP's
				// servlet template.
				Files.writeString(project.getLocation().append("src/" + className + ".java").toFile().toPath(),
						"import javax.servlet.http.HttpServlet;\n\npublic class " + className + " extends HttpServlet {\n}\n");
				webApp.addServlet((String) model.getProperty("NewServletClassDataModel.DISPLAY_NAME"), className);
				edit.saveIfNecessary(null);
			} catch (IOException e) {
				throw new ExecutionException("Cannot create servlet " + className, e);
			} finally {
				edit.dispose();
			}
			return Status.OK_STATUS;
		};
	}
}
