/*
 * Workbench action that works on the validation configuration. It reads the web project's manual
 * and build enabled validators, then sets the disable-all-validation flag on the global
 * configuration. Both steps go through the shared configuration manager, and each prints and
 * swallows an InvocationTargetException.
 */
package apidemo.actions;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.wst.validation.internal.ConfigurationManager;
import org.eclipse.wst.validation.internal.GlobalConfiguration;
import org.eclipse.wst.validation.internal.ProjectConfiguration;

public class ValidationDemo implements IWorkbenchWindowActionDelegate {
	public void dispose() {

	}

	public void init(IWorkbenchWindow window) {

	}

	public void run(IAction action) {
		// Reading runs before the global flag is set, so the project configuration is read while
		// the global setting is still in its previous state.
		getEnabledValidators();
		disableAllValidators();
	}

	public void selectionChanged(IAction action, ISelection selection) {

	}

	/**
	 * Returns the workspace project with the given name.
	 */
	public static IProject getProject(String projectName) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		if (workspace.getRoot().getProject(projectName) != null) {
			return workspace.getRoot().getProject(projectName);
		}

		return null;
	}

	/**
	 * Reads the manual and build enabled validators of the web project.
	 */
	private void getEnabledValidators() {
		try {
			ProjectConfiguration projectConfig = ConfigurationManager
					.getManager().getProjectConfiguration(getProject("DemoWeb"));
			// Both lists are fetched and their results are dropped, so this step has no visible
			// output.
			projectConfig.getManualEnabledValidators();
			projectConfig.getBuildEnabledValidators();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	private void disableAllValidators() {
		try {
			GlobalConfiguration globalConfig = ConfigurationManager.getManager().getGlobalConfiguration();
			// The flag is set on the global configuration object, not on a project configuration.
			globalConfig.setDisableAllValidation(true);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}
}
