// Stand-in for Eclipse/WTP.
package org.eclipse.core.internal.resources;

import java.io.*;
import java.util.*;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.*;

public class Resource implements IProject, IWorkspaceRoot {
	private final File file;

	public Resource(File file) {
		this.file = file.getAbsoluteFile();
	}

	public String getName() {
		return file.getName();
	}

	public IPath getLocation() {
		return new Path(file.getPath());
	}

	/**
	 * This stub only checks the file on disk, whereas Eclipse counts a resource only once it is in
	 * the workspace tree, so files made outside the workspace API stay invisible until a refresh.
	 */
	public boolean exists() {
		return file.exists();
	}

	public IResource[] members() throws CoreException {
		File[] files = file.listFiles();
		if (files == null) {
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.core.resources", "Resource " + file + " does not exist."));
		}
		return Arrays.stream(files).map(Resource::new).toArray(IResource[]::new);
	}

	public IProject getProject(String name) {
		return new Resource(new File(file, name));
	}

	public static Properties load(IPath path) {
		Properties properties = new Properties();
		if (path.toFile().isFile()) {
			try (InputStream in = new FileInputStream(path.toFile())) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return properties;
	}

	public static void store(IPath path, Properties properties) {
		path.toFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(path.toFile())) {
			properties.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static String[] list(Properties properties, String key) {
		String value = properties.getProperty(key, "").trim();
		return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
	}
}
