// Stand-in for Eclipse/WTP.
package org.eclipse.wst.validation.internal;

import java.util.Properties;
import org.eclipse.core.internal.resources.Resource;

public class ProjectConfiguration {
	private final Properties settings;

	ProjectConfiguration(Properties settings) {
		this.settings = settings;
	}

	/**
	 * Returns validator names here, whereas WTP returns ValidatorMetaData objects.
	 */
	public String[] getManualEnabledValidators() {
		return Resource.list(settings, "manual");
	}

	public String[] getBuildEnabledValidators() {
		return Resource.list(settings, "build");
	}
}
