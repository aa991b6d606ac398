// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.project.facet.core;

public interface IProjectFacetVersion {
}
