// Stand-in for Eclipse/WTP.
package org.eclipse.wst.validation.internal;

import java.lang.reflect.InvocationTargetException;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.IProject;

public class ConfigurationManager {
	/**
	 * Gives a new manager on each call, unlike WTP's shared singleton.
	 */
	public static ConfigurationManager getManager() {
		return new ConfigurationManager();
	}

	public ProjectConfiguration getProjectConfiguration(IProject project) throws InvocationTargetException {
		if (!project.exists()) {
			throw new InvocationTargetException(null, "Project " + project.getName() + " does not exist");
		}
		return new ProjectConfiguration(Resource.load(project.getLocation().append(".validation")));
	}

	public GlobalConfiguration getGlobalConfiguration() throws InvocationTargetException {
		return new GlobalConfiguration();
	}
}
