// Stand-in for Eclipse/WTP.
package org.eclipse.jst.server.generic.core.internal;

import java.util.Map;

public class GenericServerRuntime {
	private final Map properties;

	public GenericServerRuntime(Map properties) {
		this.properties = properties;
	}

	public void setServerInstanceProperties(Map properties) {
		this.properties.clear();
		this.properties.putAll(properties);
	}
}
