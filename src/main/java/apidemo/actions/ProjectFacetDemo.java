/*
 * Workbench action that finds which known runtimes can host the demo EAR project. It reads the
 * project's facet versions and keeps every runtime that supports each one, then prints the names
 * of the kept runtimes. The printing sits in a finally block, so it runs even after a
 * CoreException.
 */
package apidemo.actions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;

public class ProjectFacetDemo implements IWorkbenchWindowActionDelegate {

	public void dispose() {

	}

	public void init(IWorkbenchWindow window) {

	}

	/**
	 * Returns the workspace project with the given name.
	 */
	public static IProject getProject(String projectName) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		if (workspace.getRoot().getProject(projectName) != null) {
			return workspace.getRoot().getProject(projectName);
		}

		return null;
	}

	public void run(IAction action) {
		IProject project = getProject("DemoEAR");
		IFacetedProject facetedProject = null;
		// Created before the try so the finally block can print it; if a CoreException is thrown,
		// it holds only the runtimes added before that point.
		Set supportedRuntimes = new HashSet();

		try {
			facetedProject = ProjectFacetsManager.create(project);
			Set projectFacets = facetedProject.getProjectFacets();
			Set runtimes = RuntimeManager.getRuntimes();
			Iterator it = runtimes.iterator();
			while (it.hasNext()) {
				IRuntime rt = (IRuntime) it.next();
				boolean supportsFacet = true;

				Iterator facetIt = projectFacets.iterator();
				// A runtime is kept only if it supports every facet version. For example, with
				// facets X and Y, a runtime lacking Y is dropped at Y by the break. With no
				// facets, every runtime is kept.
				while (facetIt.hasNext()) {
					IProjectFacetVersion facet = (IProjectFacetVersion) facetIt
							.next();
					if (!rt.supports(facet)) {
						supportsFacet = false;
						break;
					}
				}

				if (supportsFacet) {
					supportedRuntimes.add(rt);
				}
			}

		} catch (CoreException e) {
			// The return still runs the finally block, so the heading and any runtimes collected
			// so far are printed.
			return;
		} finally {
			System.out.println("Runtime supporting EAR project");
			Iterator it = supportedRuntimes.iterator();
			while (it.hasNext()) {
				IRuntime rt = (IRuntime) it.next();
				System.out.println(rt.getName());
			}

		}

	}

	public void selectionChanged(IAction action, ISelection selection) {

	}

}
