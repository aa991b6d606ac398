// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.resources;

import java.util.Properties;

public interface IVirtualComponent {
	String getName();

	IVirtualReference[] getReferences();

	Properties getMetaProperties();

	IVirtualFolder getRootFolder();

	void addReferences(IVirtualReference[] references);
}
