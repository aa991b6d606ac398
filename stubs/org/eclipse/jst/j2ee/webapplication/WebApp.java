// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.webapplication;

import java.util.*;
import org.w3c.dom.*;

public class WebApp {
	private final Element element;

	public WebApp(Element element) {
		this.element = element;
	}

	/**
	 * This stub returns a fresh list, so adding to it changes nothing, unlike WTP's live EMF list,
	 * which edits web.xml.
	 */
	public List getServlets() {
		List servlets = new ArrayList();
		NodeList nodes = element.getElementsByTagName("servlet");
		for (int i = 0; i < nodes.getLength(); i++) {
			servlets.add(new Servlet((Element) nodes.item(i)));
		}
		return servlets;
	}

	public void addServlet(String name, String className) {
		Element servlet = append(element, "servlet", null);
		append(servlet, "display-name", name);
		append(servlet, "servlet-name", name);
		append(servlet, "servlet-class", className);
		Element mapping = append(element, "servlet-mapping", null);
		append(mapping, "servlet-name", name);
		append(mapping, "url-pattern", "/" + name);
	}

	private static Element append(Element parent, String tag, String text) {
		Element child = parent.getOwnerDocument().createElement(tag);
		child.setTextContent(text);
		parent.appendChild(child);
		return child;
	}
}
