// Stand-in for Eclipse/WTP.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IResource {
	String getName();

	IPath getLocation();

	boolean exists();
}
