// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.internal.resources;

import java.util.Properties;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.*;
import org.eclipse.wst.common.componentcore.resources.*;

public class VirtualComponent implements IVirtualComponent {
	private final IProject project;

	public VirtualComponent(IProject project) {
		this.project = project;
	}

	private IPath file() {
		// Reads a .component properties file in the project folder here, not the .settings XML
		// component file that WTP reads.
		return project.getLocation().append(".component");
	}

	public String getName() {
		return project.getName();
	}

	public IVirtualReference[] getReferences() {
		String[] entries = Resource.list(Resource.load(file()), "references");
		IVirtualReference[] references = new IVirtualReference[entries.length];
		for (int i = 0; i < entries.length; i++) {
			String[] entry = entries[i].split("\\s+", 2);
			IProject referenced = ResourcesPlugin.getWorkspace().getRoot().getProject(entry[0]);
			references[i] = new VirtualReference(new VirtualComponent(referenced));
			references[i].setRuntimePath(new Path(entry.length > 1 ? entry[1] : "/"));
		}
		return references;
	}

	/**
	 * Meta properties here are the file's keys that start with "meta.", with that prefix removed.
	 */
	public Properties getMetaProperties() {
		Properties settings = Resource.load(file());
		Properties meta = new Properties();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("meta.")) {
				meta.setProperty(key.substring(5), settings.getProperty(key));
			}
		}
		return meta;
	}

	public IVirtualFolder getRootFolder() {
		IContainer folder = new Resource(project.getLocation().append(Resource.load(file()).getProperty("root", "")).toFile());
		return () -> folder;
	}

	public void addReferences(IVirtualReference[] references) {
		Properties settings = Resource.load(file());
		String entries = settings.getProperty("references", "");
		for (IVirtualReference reference : references) {
			entries += (entries.isEmpty() ? "" : ", ") + reference.getReferencedComponent().getName() + " " + reference.getRuntimePath();
		}
		settings.setProperty("references", entries);
		Resource.store(file(), settings);
	}
}
