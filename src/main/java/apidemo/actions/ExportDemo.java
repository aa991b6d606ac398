/*
 * Workbench action that exports the demo EAR project to an archive file on disk. It builds an
 * export data model and sets the project name and archive destination under string keys. It then
 * runs the model's default operation with no progress monitor.
 */
package apidemo.actions;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jst.j2ee.application.internal.operations.EARComponentExportDataModelProvider;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class ExportDemo implements IWorkbenchWindowActionDelegate {


	public void dispose() {

	}

	public void init(IWorkbenchWindow window) {

	}

	public void run(IAction action) {
		String earOutputName = "D:\\download\\test\\DemoEAR.ear";
		IDataModel model = DataModelFactory.createDataModel(new EARComponentExportDataModelProvider());
		model.setProperty("IJ2EEComponentExportDataModelProperties.PROJECT_NAME", "DemoEAR");
		model.setProperty("IJ2EEComponentExportDataModelProperties.ARCHIVE_DESTINATION", earOutputName);
		try {
			// An ExecutionException from the export is printed and not rethrown, so the action
			// ends quietly on failure.
			model.getDefaultOperation().execute(null, null);
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

	}

	public void selectionChanged(IAction action, ISelection selection) {

	}
}
