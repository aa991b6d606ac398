// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.*;

public interface IServer {
	int PUBLISH_INCREMENTAL = 1;

	IRuntime getRuntime();

	IServerWorkingCopy createWorkingCopy();

	IStatus publish(int kind, IProgressMonitor monitor);
}
