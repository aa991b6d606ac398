// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.componentcore.datamodel.properties;

import java.util.HashMap;

public interface IFacetProjectCreationDataModelProperties {
	class FacetDataModelMap extends HashMap {
	}
}
