// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.webapplication;

import org.w3c.dom.*;

/**
 * This stub wraps a DOM element, whereas in WTP, Servlet is an EMF model interface.
 */
public class Servlet {
	private final Element element;

	public Servlet(Element element) {
		this.element = element;
	}

	public String getServletName() {
		return text("servlet-name");
	}

	public String getDisplayName() {
		return text("display-name");
	}

	public void setDisplayName(String displayName) {
		Node name = element.getElementsByTagName("display-name").item(0);
		if (name == null) {
			name = element.insertBefore(element.getOwnerDocument().createElement("display-name"),
					element.getElementsByTagName("servlet-name").item(0));
		}
		name.setTextContent(displayName);
	}

	private String text(String tag) {
		Node node = element.getElementsByTagName(tag).item(0);
		return node == null ? null : node.getTextContent().trim();
	}
}
