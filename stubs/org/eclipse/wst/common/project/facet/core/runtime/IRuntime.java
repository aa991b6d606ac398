// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core.runtime;

import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public interface IRuntime {
	String getName();

	boolean supports(IProjectFacetVersion facetVersion);
}
