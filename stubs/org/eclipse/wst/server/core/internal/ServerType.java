// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core.internal;

import java.util.*;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.server.core.*;

public record ServerType(String id, String[] facets, String deployFolder) implements IServerType, IRuntimeType {
	public String getId() {
		return id;
	}

	public IRuntimeType getRuntimeType() {
		return this;
	}

	public IRuntimeWorkingCopy createRuntime(String runtimeId, IProgressMonitor monitor) {
		return new RuntimeWorkingCopy(runtimeId, this, new HashMap());
	}

	/**
	 * The file argument is ignored, so the server is never stored in that workspace file.
	 */
	public IServerWorkingCopy createServer(String serverId, IResource file, IRuntime runtime, IProgressMonitor monitor) {
		return new Server(serverId, runtime, new ArrayList<>());
	}
}
