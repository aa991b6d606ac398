// Stand-in for Eclipse/WTP.
package org.eclipse.wst.server.core;

import java.io.*;
import java.util.*;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.server.core.internal.*;

public class ServerCore {
	/**
	 * Types are read from a bundled properties file, not from plug-in extensions as in WTP.
	 */
	public static IServerType[] getServerTypes() {
		Properties types = new Properties();
		try (InputStream in = ServerCore.class.getResourceAsStream("servertypes.properties")) {
			types.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String[] ids = Resource.list(types, "types");
		IServerType[] serverTypes = new IServerType[ids.length];
		for (int i = 0; i < ids.length; i++) {
			serverTypes[i] = new ServerType(ids[i], Resource.list(types, ids[i] + ".facets"), types.getProperty(ids[i] + ".deploy"));
		}
		return serverTypes;
	}

	/**
	 * Each call builds new objects from the metadata files, unlike WTP, which returns the same
	 * registered instances.
	 */
	public static IRuntime[] getRuntimes() {
		String[] ids = ids("runtimes");
		IRuntime[] runtimes = new IRuntime[ids.length];
		IServerType[] types = getServerTypes();
		for (int i = 0; i < ids.length; i++) {
			Properties properties = Resource.load(metadata("runtimes/" + ids[i] + ".properties"));
			Object type = properties.remove("type");
			runtimes[i] = new RuntimeWorkingCopy(ids[i],
					(ServerType) Arrays.stream(types).filter(t -> t.getId().equals(type)).findFirst().get(), properties);
		}
		return runtimes;
	}

	public static IServer[] getServers() {
		String[] ids = ids("servers");
		IServer[] servers = new IServer[ids.length];
		IRuntime[] runtimes = getRuntimes();
		for (int i = 0; i < ids.length; i++) {
			Properties settings = Resource.load(metadata("servers/" + ids[i] + ".properties"));
			IRuntime runtime = Arrays.stream(runtimes).filter(r -> r.getId().equals(settings.getProperty("runtime"))).findFirst().orElse(null);
			servers[i] = new Server(ids[i], runtime, new ArrayList<>(Arrays.asList(Resource.list(settings, "modules"))));
		}
		return servers;
	}

	public static IPath metadata(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getLocation().append(".metadata/" + name);
	}

	private static String[] ids(String folder) {
		String[] files = Objects.requireNonNullElse(metadata(folder).toFile().list(), new String[0]);
		return Arrays.stream(files).sorted().map(file -> file.replace(".properties", "")).toArray(String[]::new);
	}
}
