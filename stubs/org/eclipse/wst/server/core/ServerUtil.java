// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.resources.IProject;

public class ServerUtil {
	/**
	 * Any existing project gives one module, unlike WTP, which asks module factories.
	 */
	public static IModule[] getModules(IProject project) {
		return project.exists() ? new IModule[] { () -> project } : new IModule[0];
	}
}
