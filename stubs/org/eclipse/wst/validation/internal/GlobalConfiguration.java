// Stand-in for Eclipse/WTP.
package org.eclipse.wst.validation.internal;

import java.util.Properties;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

public class GlobalConfiguration {
	public void setDisableAllValidation(boolean disable) {
		IPath file = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(".metadata/validation.properties");
		Properties settings = Resource.load(file);
		settings.setProperty("disableAllValidation", String.valueOf(disable));
		// Writes to disk at once here, unlike WTP, which waits for a later store call.
		Resource.store(file, settings);
	}
}
