/*
 * Workbench action that walks through the component API on the demo projects. It prints the
 * components the EAR project references, prints the web project's meta properties and lists the
 * members of the web component's root folder. Last, it adds a reference from the web component to
 * the utility component. Each step builds its own virtual component from a project looked up by
 * name through getProject, so the steps share no state beyond the workspace itself.
 */
package apidemo.actions;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualReference;

public class ComponentAPIDemo implements IWorkbenchWindowActionDelegate{

	private IWorkbenchWindow window;	
	
	public void run(IAction action) {
		// The read-only steps come first, and referenceCreation, which changes the web component,
		// runs last.
		getEARReferences();
		getWebMetaProperties();
		getRootFolder();
		referenceCreation();
	}


	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		  this.window = window;
	}
	
	/**
	 * Returns the workspace project with the given name.
	 */
	public static IProject getProject(String projectName) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		
		if(workspace.getRoot().getProject(projectName) != null){
			return workspace.getRoot().getProject(projectName);
		}
		
		return null;   
	}
	
	/*
	 * Print the names of the components referenced by the EAR.
	 */
	private void getEARReferences(){
		IProject project = getProject(Demo.EARPROJECT_NAME);
		IVirtualComponent component = ComponentCore.createComponent(project);
		IVirtualReference[] refs = component.getReferences();
		
		// Each reference is followed to its target component, and that component's name is
		// printed; an EAR with no references prints nothing.
		for(int i = 0; i < refs.length; i++){
			System.out.println(refs[i].getReferencedComponent().getName());
		}
		
	}
	
	/*
	 * Get web module meta properties.
	 */
	private void getWebMetaProperties(){
		IProject project = getProject(Demo.WEBPROJECT_NAME);
		IVirtualComponent component = ComponentCore.createComponent(project);
		
		Properties props = component.getMetaProperties();
		Enumeration enProps = props.propertyNames();
		String key = "";
		
		// The enumeration yields only keys, so each key is looked up again with getProperty to
		// print its value.
		while(enProps.hasMoreElements()){
			key = (String) enProps.nextElement();
			System.out.println("Property Name=" + key + " Value=" + props.getProperty(key));	
		}
		
	}
	
	/*
	 * Get the root folder (folder in the .component)
	 */
	private void getRootFolder(){
		IProject project = getProject(Demo.WEBPROJECT_NAME);
		IVirtualComponent comp = ComponentCore.createComponent(project);
		IContainer container = comp.getRootFolder().getUnderlyingFolder();
		try {
			// The returned members are not kept; a CoreException from the call is printed and the
			// method returns normally.
			container.members();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reference creation example.
	 */
	private void referenceCreation(){
		IProject project = getProject(Demo.WEBPROJECT_NAME);
		IVirtualComponent webComponent = ComponentCore.createComponent(project);
		IProject utilProject = getProject(Demo.UTILPROJECT_NAME);
		IVirtualComponent utilComponent = ComponentCore.createComponent(utilProject);
		IVirtualReference ref = ComponentCore.createReference(webComponent, utilComponent);
		
		// The runtime path sets where the referenced utility component is placed inside the web
		// module.
		ref.setRuntimePath(new Path("/WEB-INF/lib"));
		// addReferences takes an array, so the single new reference is wrapped in a one-element
		// array.
		IVirtualReference[] refs = new IVirtualReference[1];
		refs[0] = ref;
		webComponent.addReferences(refs);
		
	}
	
}
