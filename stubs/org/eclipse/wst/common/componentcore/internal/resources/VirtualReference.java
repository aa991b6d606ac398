// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.internal.resources;

import org.eclipse.core.runtime.*;
import org.eclipse.wst.common.componentcore.resources.*;

public class VirtualReference implements IVirtualReference {
	private final IVirtualComponent referencedComponent;
	private IPath runtimePath = new Path("/");

	/**
	 * Takes only the referenced component, whereas WTP's constructor also takes the referencing
	 * component.
	 */
	public VirtualReference(IVirtualComponent referencedComponent) {
		this.referencedComponent = referencedComponent;
	}

	public IVirtualComponent getReferencedComponent() {
		return referencedComponent;
	}

	public IPath getRuntimePath() {
		return runtimePath;
	}

	public void setRuntimePath(IPath path) {
		runtimePath = path;
	}
}
