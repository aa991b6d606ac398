// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core.internal;

import java.util.*;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.server.generic.core.internal.GenericServerRuntime;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.server.core.*;

public class RuntimeWorkingCopy implements IRuntimeWorkingCopy, org.eclipse.wst.common.project.facet.core.runtime.IRuntime {
	private final String id;
	private final ServerType type;
	private final Map<String, String> properties;

	public RuntimeWorkingCopy(String id, ServerType type, Map properties) {
		this.id = id;
		this.type = type;
		this.properties = properties;
	}

	public String getId() {
		return id;
	}

	/**
	 * The name is always the id here; WTP keeps a separate name.
	 */
	public String getName() {
		return id;
	}

	public IRuntimeType getRuntimeType() {
		return type;
	}

	/**
	 * Returns this same object, so edits change the runtime directly, unlike WTP, which returns a
	 * separate working copy.
	 */
	public IRuntimeWorkingCopy createWorkingCopy() {
		return this;
	}

	public boolean supports(IProjectFacetVersion facetVersion) {
		return Arrays.asList(type.facets()).contains(facetVersion.toString());
	}

	public Object loadAdapter(Class adapter, IProgressMonitor monitor) {
		return adapter == GenericServerRuntime.class ? new GenericServerRuntime(properties) : null;
	}

	public IRuntime save(boolean force, IProgressMonitor monitor) {
		Properties settings = new Properties();
		settings.putAll(properties);
		settings.setProperty("type", type.getId());
		Resource.store(ServerCore.metadata("runtimes/" + id + ".properties"), settings);
		return this;
	}

	String deployFolder() {
		String folder = type.deployFolder();
		for (Map.Entry<String, String> property : properties.entrySet()) {
			folder = folder.replace("${" + property.getKey() + "}", property.getValue());
		}
		return folder;
	}
}
