// Stand-in for Eclipse/WTP.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;

public interface IContainer extends IResource {
	IResource[] members() throws CoreException;
}
