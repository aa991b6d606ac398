// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.frameworks.datamodel;

public interface IDataModel {
	void setProperty(String name, Object value);

	Object getProperty(String name);

	void setBooleanProperty(String name, boolean value);

	IDataModelOperation getDefaultOperation();
}
