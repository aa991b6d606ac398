// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.common.componentcore.internal.resources.*;
import org.eclipse.wst.common.componentcore.resources.*;

public class ComponentCore {
	public static IVirtualComponent createComponent(IProject project) {
		return new VirtualComponent(project);
	}

	/**
	 * Ignores component, which WTP's reference keeps as its enclosing component.
	 */
	public static IVirtualReference createReference(IVirtualComponent component, IVirtualComponent referencedComponent) {
		return new VirtualReference(referencedComponent);
	}
}
