// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.resources.IProject;

public interface IModule {
	IProject getProject();
}
