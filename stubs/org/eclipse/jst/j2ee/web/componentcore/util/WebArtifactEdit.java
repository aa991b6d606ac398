// Stand-in for Eclipse/WTP.
package org.eclipse.jst.j2ee.web.componentcore.util;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.j2ee.webapplication.WebApp;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.w3c.dom.Document;

public class WebArtifactEdit {
	private final File file;
	private Document document;

	private WebArtifactEdit(IProject project) {
		file = ComponentCore.createComponent(project).getRootFolder().getUnderlyingFolder().getLocation()
				.append("WEB-INF/web.xml").toFile();
		if (file.isFile()) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				document = factory.newDocumentBuilder().parse(file);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static WebArtifactEdit getWebArtifactEditForRead(IProject project) {
		return new WebArtifactEdit(project);
	}

	public static WebArtifactEdit getWebArtifactEditForWrite(IProject project) {
		return new WebArtifactEdit(project);
	}

	public WebApp getWebApp() {
		return document == null ? null : new WebApp(document.getDocumentElement());
	}

	/**
	 * This stub always rewrites web.xml, whereas WTP saves only when the model is dirty.
	 */
	public void saveIfNecessary(IProgressMonitor monitor) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			if (document.getDoctype() != null) {
				transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, document.getDoctype().getPublicId());
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, document.getDoctype().getSystemId());
			}
			transformer.transform(new DOMSource(document), new StreamResult(file));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * This stub releases nothing, whereas WTP's dispose releases the shared model that the get
	 * call acquired.
	 */
	public void dispose() {
	}
}
