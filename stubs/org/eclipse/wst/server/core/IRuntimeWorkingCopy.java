// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.*;

public interface IRuntimeWorkingCopy extends IRuntime {
	Object loadAdapter(Class adapter, IProgressMonitor monitor);

	IRuntime save(boolean force, IProgressMonitor monitor) throws CoreException;
}
