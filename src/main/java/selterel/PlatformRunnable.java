/*
 * Sets up a server runtime and a server, builds a dynamic web project aimed at that runtime, adds
 * a servlet class to it and publishes the project to the server, all headlessly through the
 * platform's data-model operations. The entry method calls four steps in a fixed order. Server
 * creation stores the runtime in an instance field that web project creation then reads, and
 * servlet creation relies on the project made under the shared project-name constant. Publishing
 * finds the server again through the runtime id chosen during server creation. Failures in the
 * project and servlet operations are printed and do not stop later steps.
 */
package selterel;

import java.util.HashMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jst.j2ee.internal.web.archive.operations.WebFacetProjectCreationDataModelProvider;
import org.eclipse.jst.j2ee.internal.web.operations.NewServletClassDataModelProvider;
import org.eclipse.jst.server.generic.core.internal.GenericServerRuntime;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties.FacetDataModelMap;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IRuntimeWorkingCopy;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerUtil;

/**
 * Headless application that creates a JOnAS server, a web project with a
 * servlet, and publishes the project to the server.
 */
public class PlatformRunnable implements IPlatformRunnable {

    /**
     * Project name shared by project creation, servlet creation and publishing; as a mutable
     * static, changing it before the run redirects all three.
     */
    public static String WEB_PROJECT_NAME = "WebTest1";

    /**
     * Used to find the server type by id and also as the id given to the new runtime and server,
     * which is how publish finds the server again.
     */
    private static final String JONAS_ID = "org.eclipse.jst.server.generic.jonas4";

    /**
     * Written into both the base and root instance properties of the runtime.
     */
    private static final String JONAS_LOCATION = "D:\\JOnAS-4.7.3";

    /**
     * Set by createServer and read by createWebModule; it stays null until createServer runs.
     */
    private IRuntime runtime = null;

    /**
     * No args
     *
     * @see org.eclipse.core.runtime.IPlatformRunnable#run(java.lang.Object)
     */
    @Override
    public Object run(Object args) throws Exception {
        // Must come first, since it fills the runtime field that web project creation uses to pick
        // a facet runtime.
        createServer();
        createWebModule();
        // Places the servlet in the project named by the shared constant, so the project from the
        // previous step has to exist.
        createServlet();
        publish();
        return EXIT_OK;
    }

    private IRuntime getRuntime() {
        return this.runtime;
    }

    private void createWebModule() {
        System.out.println("Creating Web Project");
        // The provider supplies defaults; only the name, the optional runtime and the web facet
        // version are overridden here.
        IDataModel model = DataModelFactory.createDataModel(new WebFacetProjectCreationDataModelProvider());
        model.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", WEB_PROJECT_NAME);

        org.eclipse.wst.common.project.facet.core.runtime.IRuntime facetRuntime = null;
        // When no runtime was created, the project is made without a targeted runtime.
        if (this.runtime != null) {
            // The facet runtime is looked up by the server runtime's name, so both must be
            // registered under the same name.
            facetRuntime = RuntimeManager.getRuntime(this.runtime.getName());
            model.setProperty("IFacetProjectCreationDataModelProperties.FACET_RUNTIME", facetRuntime);
        }
        // The nested map holds one data model per facet, keyed by facet id, so the web facet's own
        // settings are reached through it.
        FacetDataModelMap map = (FacetDataModelMap) model.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP");
        IDataModel facetModel = (IDataModel) map.get("jst.web");
        facetModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", "2.4");

        try {
            // A failed execution is only printed, so later steps still run even when no project
            // was created.
            model.getDefaultOperation().execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a 2.3 web project that is added to an EAR.
     */
    private void createWebModuleInEAR() {
        // Turns off validation in the default renderer factory before the project is created.
        RendererFactory.getDefaultRendererFactory().setValidating(false);
        IDataModel model = DataModelFactory.createDataModel(new WebFacetProjectCreationDataModelProvider());
        model.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", "WebTest1");
        FacetDataModelMap map = (FacetDataModelMap) model.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP");
        IDataModel facetModel = (IDataModel) map.get("jst.web");
        facetModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", "2.3");
        // Asks the facet install to also add the web module to an enterprise application project.
        facetModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true);
        try {
            model.getDefaultOperation().execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create server
     */
    private void createServer() throws Exception {

        System.out.println("Creating Server from definitions...");
        IServerType serverType = null;
        IServerType[] sTypes = ServerCore.getServerTypes();
        // Linear scan that keeps the first type whose id matches; if none matches, serverType
        // stays null.
        for (int i = 0; i < sTypes.length; i++) {
            IServerType sType = sTypes[i];
            if (PlatformRunnable.JONAS_ID.equals(sType.getId())) {
                serverType = sType;
                break;
            }
        }
        IRuntimeType runtimeType = serverType.getRuntimeType();
        // The runtime id reuses the server type id, which publish later matches against.
        IRuntime runtime = runtimeType.createRuntime(JONAS_ID, null);
        this.runtime = runtime;
        IRuntimeWorkingCopy runtimeWorkingCopy = runtime.createWorkingCopy();
        // The generic runtime delegate is the object that carries the server instance properties.
        GenericServerRuntime runtimeDelegate = (GenericServerRuntime) runtimeWorkingCopy
                .loadAdapter(GenericServerRuntime.class, new NullProgressMonitor());
        HashMap props = new HashMap();
        props.put("jonasBase", PlatformRunnable.JONAS_LOCATION);
        props.put("jonasRoot", PlatformRunnable.JONAS_LOCATION);
        runtimeDelegate.setServerInstanceProperties(props);

        // Saving the working copy persists the properties before the server below is created on
        // this runtime.
        runtimeWorkingCopy.save(false, null);

        System.out.println("Creating Runtine instance of the Server");

        IServerWorkingCopy server = serverType.createServer(PlatformRunnable.JONAS_ID, null, runtime, null);

        server.save(false, null);
    }

    /**
     * Publish server
     */
    private void publish() throws CoreException {

        IServer[] servers = ServerCore.getServers();
        IServer jonAs = null;
        for (int i = 0; i < servers.length; i++) {
            // Matches on the server's runtime id rather than the server id; the null check skips
            // servers that have no runtime.
            if (servers[i].getRuntime() != null && servers[i].getRuntime().getId().equals(JONAS_ID)) {
                jonAs = servers[i];
                break;
            }
        }

        IProject project = getProject(WEB_PROJECT_NAME);

        IModule[] modules = ServerUtil.getModules(project);
        // Modules are added only when the project maps to exactly one module; otherwise publishing
        // goes ahead with the server's existing modules.
        if (modules != null && modules.length == 1) {
            System.out.println("Adding Project to the Server...");
            IServerWorkingCopy wc = jonAs.createWorkingCopy();
            // The first array lists modules to add; nothing is removed.
            wc.modifyModules(modules, null, null);
            wc.save(false, null);
        }

        System.out.println("Publishing...");
        // Incremental publish sends only the changes since the last publish.
        jonAs.publish(IServer.PUBLISH_INCREMENTAL, null);
    }

    /**
     * Returns the workspace root's handle for the given name, or null when the root gives none.
     */
    public static IProject getProject(String projectName) {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        if (workspace.getRoot().getProject(projectName) != null) {
            return workspace.getRoot().getProject(projectName);
        }
        return null;
    }

    /**
     * create servlet
     */
    private void createServlet() {
        System.out.println("Creating Servlet...");
        IDataModel model = DataModelFactory.createDataModel(new NewServletClassDataModelProvider());
        model.setProperty("IArtifactEditOperationDataModelProperties.PROJECT_NAME", WEB_PROJECT_NAME);
        model.setProperty("NewServletClassDataModel.DISPLAY_NAME", "MyTestServlet");
        model.setProperty("NewJavaClassDataModel.CLASS_NAME", "MyTestServlet");
        model.setBooleanProperty("IAnnotationsDataModel.useAnnotations", false);
        try {
            // Runs with a null monitor; as in project creation, a failure is only printed.
            model.getDefaultOperation().execute(null, null);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
}
