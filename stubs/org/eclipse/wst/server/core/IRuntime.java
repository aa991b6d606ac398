// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

public interface IRuntime {
	String getId();

	String getName();

	IRuntimeType getRuntimeType();

	IRuntimeWorkingCopy createWorkingCopy();
}
