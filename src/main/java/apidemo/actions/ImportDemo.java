/*
 * Workbench action that imports an EAR archive file from disk into the workspace. It fills an
 * import data model with the archive's file name and runs the model's default operation, passing
 * null for both the progress monitor and the adaptable info.
 */
package apidemo.actions;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jst.j2ee.application.internal.operations.EARComponentImportDataModelProvider;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class ImportDemo implements IWorkbenchWindowActionDelegate {

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

	public void run(IAction action) {
		// create an operation data model
		IDataModel importModel = DataModelFactory.createDataModel(new EARComponentImportDataModelProvider());
		// set the .ear filename to import
		String earFile = "D:\\Download\\test\\Web1EAR.ear";
		importModel.setProperty("IJ2EEArtifactImportDataModelProperties.FILE_NAME", earFile);
		try {
			// run the operation
			importModel.getDefaultOperation().execute(null, null);
		} catch (ExecutionException e) {
			// A failed import is only printed, and run returns normally either way.
			e.printStackTrace();
		}

	}
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
