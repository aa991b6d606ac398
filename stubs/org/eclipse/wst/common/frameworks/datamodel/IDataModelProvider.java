// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.frameworks.datamodel;

public interface IDataModelProvider {
	default void init(IDataModel model) {
	}

	IDataModelOperation getDefaultOperation(IDataModel model);
}
