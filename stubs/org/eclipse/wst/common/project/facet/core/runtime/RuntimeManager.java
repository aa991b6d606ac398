// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core.runtime;

import java.util.*;
import org.eclipse.wst.server.core.ServerCore;

public class RuntimeManager {
	public static Set getRuntimes() {
		return new HashSet(Arrays.asList(ServerCore.getRuntimes()));
	}

	public static IRuntime getRuntime(String name) {
		for (Object runtime : getRuntimes()) {
			if (((IRuntime) runtime).getName().equals(name)) {
				return (IRuntime) runtime;
			}
		}
		// An unknown name gives null here, whereas WTP throws IllegalArgumentException.
		return null;
	}
}
