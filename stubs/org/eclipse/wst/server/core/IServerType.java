// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.*;

public interface IServerType {
	String getId();

	IRuntimeType getRuntimeType();

	IServerWorkingCopy createServer(String id, IResource file, IRuntime runtime, IProgressMonitor monitor) throws CoreException;
}
