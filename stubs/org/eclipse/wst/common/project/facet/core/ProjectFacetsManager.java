// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core;

import java.util.*;
import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.*;
import org.eclipse.wst.common.project.facet.core.internal.ProjectFacetVersion;

public class ProjectFacetsManager {
	public static IFacetedProject create(IProject project) throws CoreException {
		if (!project.exists()) {
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.wst.common.project.facet.core",
					"Project " + project.getName() + " does not exist"));
		}
		// In this stub, no .facets file gives an empty set, whereas WTP returns null for projects
		// without facets.
		Properties settings = Resource.load(project.getLocation().append(".facets"));
		Set facets = new HashSet();
		for (String id : settings.stringPropertyNames()) {
			if (!id.equals("runtime")) {
				facets.add(new ProjectFacetVersion(id, settings.getProperty(id)));
			}
		}
		return () -> facets;
	}
}
