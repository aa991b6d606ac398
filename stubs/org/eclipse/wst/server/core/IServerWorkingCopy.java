// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.*;

public interface IServerWorkingCopy {
	void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException;

	IServer save(boolean force, IProgressMonitor monitor) throws CoreException;
}
