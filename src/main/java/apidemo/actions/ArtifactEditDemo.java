/*
 * Workbench action that reads and then rewrites the servlet entries of the web project's
 * deployment descriptor. run first prints each servlet's name and display name through a read-only
 * artifact edit. It then opens a writable edit, sets every servlet's display name to one fixed
 * text and saves. Each pass looks up the project by name through getProject and releases its edit
 * in a finally block.
 */
package apidemo.actions;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jst.j2ee.web.componentcore.util.WebArtifactEdit;
import org.eclipse.jst.j2ee.webapplication.Servlet;
import org.eclipse.jst.j2ee.webapplication.WebApp;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ArtifactEditDemo implements IWorkbenchWindowActionDelegate{

	
	public void dispose() {

	}

	public void init(IWorkbenchWindow window) {

	}

	public void run(IAction action) {
		
		// Reading runs before writing, so the printed display names are the values from before
		// setServletName changes them.
		getServlets();
		setServletName();
	}

	public void selectionChanged(IAction action, ISelection selection) {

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
	 * Example of accessing the web component.
	 */
	private void getServlets(){
		IProject project = getProject(Demo.WEBPROJECT_NAME);
		WebArtifactEdit webEdit = null;
		try{
			 // A read edit is enough because nothing is modified here, and the finally block
			 // disposes it even if reading throws.
			 webEdit = WebArtifactEdit.getWebArtifactEditForRead(project);
			 WebApp webDD = webEdit.getWebApp(); //Get access to the web.xml
			 if (webDD != null) {
				 List servlets = webDD.getServlets();
				 // The servlet list is raw, so each element is cast to Servlet.
				 for (int i=0; i<servlets.size(); i++) {
					 Servlet servlet = (Servlet) servlets.get(i);
					 System.out.println("\nServlet Name=" + servlet.getServletName());
					 System.out.println("\nServlet Dispaly Name=" + servlet.getDisplayName());
				 }
			 }
		} finally {
			if(webEdit != null){
				webEdit.dispose();
			}
		}
	}
	
	/**
	 * Example of editing the web component model: sets the display name of every servlet.
	 */
	private void setServletName(){
		IProject project = getProject(Demo.WEBPROJECT_NAME);
		WebArtifactEdit webEdit = null;
		try{
			 webEdit = WebArtifactEdit.getWebArtifactEditForWrite(project);
			 WebApp webDD = webEdit.getWebApp(); //Get access to the web.xml
			 if (webDD != null) {
				 List servlets = webDD.getServlets();
				 for (int i=0; i<servlets.size(); i++) {
					 Servlet servlet = (Servlet) servlets.get(i);
					 servlet.setDisplayName("Servlet Demo Test");
				 }
				 // Saving happens once, after all servlets are changed, and only when a descriptor
				 // was found; null is passed as the progress monitor.
				 webEdit.saveIfNecessary(null);
			 }
		} finally {
			if(webEdit != null){
				webEdit.dispose();
			}
		}
	}
}
