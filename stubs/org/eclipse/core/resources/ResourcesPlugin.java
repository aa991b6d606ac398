// Stand-in for Eclipse/WTP.
package org.eclipse.core.resources;

import java.io.File;
import org.eclipse.core.internal.resources.Resource;

public class ResourcesPlugin {
	/**
	 * This stub builds a new workspace on each call, whereas Eclipse returns one shared instance.
	 */
	public static IWorkspace getWorkspace() {
		IWorkspaceRoot root = new Resource(new File(System.getProperty("osgi.instance.area", ".")));
		return () -> root;
	}
}
