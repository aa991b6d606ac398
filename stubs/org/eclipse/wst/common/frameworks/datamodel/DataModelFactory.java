// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.frameworks.datamodel;

import java.util.*;

public class DataModelFactory {
	public static IDataModel createDataModel(IDataModelProvider provider) {
		Map<String, Object> properties = new HashMap<>();
		IDataModel model = new IDataModel() {
			public void setProperty(String name, Object value) {
				properties.put(name, value);
			}

			// Unset properties give null in this stub, whereas WTP falls back to the provider's
			// getDefaultProperty.
			public Object getProperty(String name) {
				return properties.get(name);
			}

			public void setBooleanProperty(String name, boolean value) {
				properties.put(name, value);
			}

			public IDataModelOperation getDefaultOperation() {
				return provider.getDefaultOperation(this);
			}
		};
		provider.init(model);
		return model;
	}
}
