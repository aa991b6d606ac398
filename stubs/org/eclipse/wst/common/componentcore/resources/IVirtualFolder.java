// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.resources.IContainer;

public interface IVirtualFolder {
	IContainer getUnderlyingFolder();
}
