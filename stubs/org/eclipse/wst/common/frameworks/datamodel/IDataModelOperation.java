// Stand-in for Eclipse/WTP.
package org.eclipse.wst.common.frameworks.datamodel;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.*;

public interface IDataModelOperation {
	IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;
}
