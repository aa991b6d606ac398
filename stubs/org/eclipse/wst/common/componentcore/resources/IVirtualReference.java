// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.runtime.IPath;

public interface IVirtualReference {
	IVirtualComponent getReferencedComponent();

	IPath getRuntimePath();

	void setRuntimePath(IPath path);
}
