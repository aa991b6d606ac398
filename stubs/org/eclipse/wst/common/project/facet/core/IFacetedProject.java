// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core;

import java.util.Set;

public interface IFacetedProject {
	Set getProjectFacets();
}
