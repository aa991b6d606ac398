// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core.internal;

import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public record ProjectFacetVersion(String id, String version) implements IProjectFacetVersion {
	public String toString() {
		return id + " " + version;
	}
}
