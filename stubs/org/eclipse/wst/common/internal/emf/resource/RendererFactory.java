// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.internal.emf.resource;

public class RendererFactory {
	public static RendererFactory getDefaultRendererFactory() {
		return new RendererFactory();
	}

	/**
	 * Ignored in this stub, whereas WTP's factory stores the flag.
	 */
	public void setValidating(boolean validating) {
	}
}
