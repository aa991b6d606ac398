// Stand-in for Eclipse/WTP.
package org.eclipse.core.resources;

public interface IProject extends IContainer {
}
