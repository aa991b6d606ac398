// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.*;

public interface IRuntimeType {
	IRuntimeWorkingCopy createRuntime(String id, IProgressMonitor monitor) throws CoreException;
}
