// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core.internal;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.*;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.project.facet.core.*;
import org.eclipse.wst.server.core.*;
import java.nio.file.Path;

public class Server implements IServer, IServerWorkingCopy {
	private final String id;
	private final IRuntime runtime;
	private final List<String> modules;

	public Server(String id, IRuntime runtime, List<String> modules) {
		this.id = id;
		this.runtime = runtime;
		this.modules = modules;
	}

	public IRuntime getRuntime() {
		return runtime;
	}

	/**
	 * Returns this same object, so edits change the server directly, unlike WTP, which returns a
	 * separate working copy.
	 */
	public IServerWorkingCopy createWorkingCopy() {
		return this;
	}

	public void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException {
		for (IModule module : add) {
			for (Object facet : ProjectFacetsManager.create(module.getProject()).getProjectFacets()) {
				if (!((RuntimeWorkingCopy) runtime).supports((IProjectFacetVersion) facet)) {
					throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.wst.server.core", facet + " is not supported"));
				}
			}
			modules.add(module.getProject().getName());
		}
	}

	public IServer save(boolean force, IProgressMonitor monitor) {
		Properties settings = new Properties();
		settings.setProperty("runtime", runtime.getId());
		settings.setProperty("modules", String.join(", ", modules));
		Resource.store(ServerCore.metadata("servers/" + id + ".properties"), settings);
		return this;
	}

	/**
	 * The kind is ignored: each call copies every file of every module into the deploy folder,
	 * unlike WTP, which hands the kind to the server's publish delegates.
	 */
	public IStatus publish(int kind, IProgressMonitor monitor) {
		for (String module : modules) {
			Path root = ComponentCore.createComponent(ResourcesPlugin.getWorkspace().getRoot().getProject(module)).getRootFolder()
					.getUnderlyingFolder().getLocation().toFile().toPath();
			Path target = Path.of(((RuntimeWorkingCopy) runtime).deployFolder(), module);
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path copy = target.resolve(root.relativize(file).toString());
					if (Files.isDirectory(file)) {
						Files.createDirectories(copy);
					} else {
						Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			} catch (IOException e) {
				return new Status(IStatus.ERROR, "org.eclipse.wst.server.core", "Cannot publish " + module, e);
			}
		}
		return Status.OK_STATUS;
	}
}
