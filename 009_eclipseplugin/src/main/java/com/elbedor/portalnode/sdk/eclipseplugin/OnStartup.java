/*
 * Prepares the workbench for Portal.Node SDK work after startup: it requests activation, then
 * schedules a workspace job that brings server runtimes, sample projects, the demo portal server
 * and extension-contributed examples up to the latest SDK build. checkSDKEnvironment drives that
 * job and calls checkForServerRuntimes first. The UpdateActions answers it returns decide which
 * projects, servers and examples checkElbedorPortletapp, checkSDKServer and checkPortalExamples
 * rebuild. Build numbers stored in the plugin preferences record what is installed, so a start
 * with an unchanged build does little work. Server steps briefly release the workspace root rule
 * the job holds, wait for project refactoring jobs, and then take the rule back.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.ExampleInformation;
import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.PortalExampleExtensionPoint;
import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.ServerConfigInformation;
import com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample.WebProjectInformation;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;
import com.elbedor.portalnode.sdk.eclipseplugin.update.wizard.UpdateWizardDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.core.JavaProject;
import org.eclipse.jdt.internal.debug.ui.jres.JREsUpdater;
import org.eclipse.jdt.launching.AbstractVMInstallType;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jdt.launching.LibraryLocation;
import org.eclipse.jdt.launching.VMStandin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerPort;
import org.eclipse.wst.server.core.internal.ModuleFactory;
import org.eclipse.wst.server.core.internal.ServerPlugin;
import org.eclipse.wst.validation.internal.ConfigurationManager;
import org.eclipse.wst.validation.internal.ProjectConfiguration;
import org.eclipse.wst.validation.internal.ValidatorMetaData;
import org.eclipse.wst.web.internal.operation.WebProjectPropertiesUpdateDataModelProvider;

/**
 * Registered as a workbench startup hook. Its state lives only in static constants and in plugin
 * preferences, so the public static methods can also be used without an instance.
 */
public class OnStartup implements IStartup {


	/**
	 * Nature ids for a faceted, Java, module-core and EMF web project, in that order.
	 */
	public static final String[] NEW_PROJECT_NATURES = new String[] {
		"org.eclipse.wst.common.project.facet.core.nature",
		"org.eclipse.jdt.core.javanature",
		"org.eclipse.wst.common.modulecore.ModuleCoreNature",
		"org.eclipse.jem.workbench.JavaEMFNature"

	};
	private static Logger logger = Logger.getLogger(OnStartup.class.getName());
	
	/**
	 * Name of the sample project and first entry of SAMPLE_MODULE_NAMES, so the demo server
	 * deploys its module.
	 */
	public static final String SAMPLE_PORTLETAPP = "SDK SamplePortletapplication";
	
	public static final String[] SAMPLE_MODULE_NAMES = new String[] {
		SAMPLE_PORTLETAPP,
		"SDK MyPortletapplication"
	};
	
	/**
	 * Lookup list used by contains checks when picking the modules for the demo server.
	 * Arrays.asList gives a fixed-size list, so calling add or remove on it throws.
	 */
	public static final List SAMPLE_MODULE_NAMES_LIST = Arrays.asList(SAMPLE_MODULE_NAMES);
	/**
	 * Runtime names that checkForServerRuntimes looks up and creates. Each name also prefixes a
	 * '.buildnr' preference key, such as 'Elbedor Portal.Node Runtime.buildnr', which records the
	 * build installed for that runtime.
	 */
	public static final String ELBEDOR_PN_RUNTIME = "Elbedor Portal.Node Runtime";
	public static final String ELBEDOR_PN_RUNTIME_TOMCAT6 = "Elbedor Portal.Node Runtime (Tomcat 6.0)";
	/**
	 * Prefixes for runtimes that keep an old build. The trailing space separates the appended
	 * build number, so old build 1234 gives 'Elbedor Portal.Node Build 1234'.
	 */
	public static final String ELBEDOR_PN_OLDRUNTIME = "Elbedor Portal.Node Build ";
	public static final String ELBEDOR_PN_OLDRUNTIME_TOMCAT6 = "Elbedor Portal.Node (Tomcat 6.0) Build ";
	
	/**
	 * Workbench startup callback. Activation failures are only printed, so the environment check
	 * is scheduled even when activation throws.
	 */
	public void earlyStartup() {
		try {
			checkForActivation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		doCheckSDKEnvironment(false);

	}

	/**
	 * Schedules the environment check as a user-visible workspace job and returns at once.
	 * forceResetQuestion makes the update wizard appear even when no new build is found.
	 */
	public static void doCheckSDKEnvironment(final boolean forceResetQuestion) {
		
		Job checkSDKEnvironment = new WorkspaceJob("Checking SDK Environment") {
			public IStatus runInWorkspace(IProgressMonitor monitor) {
				try {
					// The job holds the workspace root rule for the whole check, so other jobs
					// cannot change workspace resources while projects and servers are rebuilt.
					// The finally block releases it, which keeps beginRule and endRule paired even
					// on failure.
					Job.getJobManager().beginRule(ResourcesPlugin.getWorkspace().getRoot(), monitor);
					checkSDKEnvironment(monitor, forceResetQuestion);
				} catch (CoreException e) {
					logger.log(Level.SEVERE, "Error while checking SDK environment", e);
					IStatus rootStatus = e.getStatus();
					Throwable rootException = rootStatus.getException();
					if (rootException != null) {
						logger.log(Level.SEVERE, "Root exception was", rootException);
					}
					// The job returns the CoreException's own status, so the job framework reports
					// the original error instead of OK.
					return rootStatus;
				} finally {
					Job.getJobManager().endRule(ResourcesPlugin.getWorkspace().getRoot());
				}
				return Status.OK_STATUS;
			}

			
		};
				
		// Marks the job as user-initiated so its progress is shown, and gives it interactive
		// priority so it runs ahead of background work.
		checkSDKEnvironment.setUser(true);
		checkSDKEnvironment.setPriority(Job.INTERACTIVE);
		checkSDKEnvironment.schedule();
	}

	/**
	 * Registers the JDK at the plugin's JDK install path as a VM with the fixed id below, unless a
	 * VM with that id already exists. Missing VM types, invalid locations and failed updates are
	 * only logged, never thrown.
	 */
	protected void checkJDK() {
		// Elbedor Portal.Node SDK Default JRE (Java 6)
		final String uniquegenticsvmid = "gtxjvm6";
		IVMInstallType[] vmtypes = JavaRuntime.getVMInstallTypes();

		if (vmtypes == null || vmtypes.length < 1) {
			logger.severe("Error installing JDK - no vm install types registered ?!");
			return;
		}
		
		IVMInstallType vmtype = null;
		// The loop stops at the first type named 'Standard VM'. If no type has that name, vmtype
		// ends as the last registered type; for example, types [A, B] with neither matching leave
		// B.
		for (int i = 0; i < vmtypes.length && (vmtype == null || !"Standard VM".equals(vmtype.getName())); i++) {
			vmtype = vmtypes[i];
		}
		
		if (vmtype == null) {
			logger.severe("Unable to find Standard VM type.");
			return;
		}
		
		// Check if we have installed that JDK already
		IVMInstall test = vmtype.findVMInstall(uniquegenticsvmid);
		// The fixed id makes the method repeatable: a second call finds the VM and returns before
		// any JRE settings are touched.
		if (test != null) {
			logger.info("GPN sdk vm was already installed. nothing to do.");
			return;
		}
		
		
		// Now install the JDK.
		final File installLoc = ElbedorPortalNodeSDKEclipsePlugin.getJDKInstallPath();
		final IStatus status = vmtype.validateInstallLocation(installLoc);
		if (!status.isOK()) {
			logger.severe(new StringBuffer("JDK installation not OK ?! {")
				.append(installLoc.getAbsolutePath())
				.append("}").toString());
			return;
		}
		
		LibraryLocation[] libLocs = vmtype.getDefaultLibraryLocations(installLoc);


		URL javadoc = null;

		if (vmtype instanceof AbstractVMInstallType) {
			javadoc = ((AbstractVMInstallType) vmtype).getDefaultJavadocLocation(installLoc);
		}
		
		// A VMStandin only describes the VM. Nothing is registered until JREsUpdater applies it
		// below.
		final IVMInstall vm = new VMStandin(vmtype, uniquegenticsvmid);
		vm.setInstallLocation(installLoc);
		vm.setJavadocLocation(javadoc);
	
		vm.setName("Elbedor Portal.Node SDK Default JRE (Java 6)");
		vm.setLibraryLocations(libLocs);
		// The JRE update runs on the display thread. syncExec blocks until it has finished, so its
		// outcome is logged before checkJDK returns.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// update vm list
				JREsUpdater updater = new JREsUpdater();
				// The new VM is passed both as the whole list of VMs and as the default-VM
				// argument.
				if (!updater.updateJRESettings(new IVMInstall[] {vm}, vm)) {
					logger.severe(new StringBuffer("Error while trying to update JRE settings ! {")
						.append(vm)
						.append("} / install Loc: {").append(installLoc.getAbsolutePath())
						.append("}")
						.toString());
					return;
				}
				logger.info("Successfully installed JRE.");
			}
		});
	}
	
	
	/**
	 * Ensures a server named 'Elbedor Portal.Node SDK Demo Portal' exists. With reset, each server
	 * of that name is deleted along with its configuration folder, and a new one is built with the
	 * sample modules and the SDK ports. The caller must hold the workspace root rule, because this
	 * method ends it and begins it again.
	 */
	protected static void checkSDKServer(IProgressMonitor monitor, boolean reset) throws CoreException {
		// does the SDK demo portal server exist ?
		IServer[] servers = ServerCore.getServers();
		for (int i = 0; i < servers.length; i++) {

			if ("Elbedor Portal.Node SDK Demo Portal".equals(servers[i].getName())) {
				// Without reset, an existing demo server is kept as it is, with no module or port
				// check.
				if (!reset) {
					return;
				}
				// join with any ongoing refactor project job ...
				logger.info(new StringBuffer("Starting join ... on {org.eclipse.jst.j2ee.refactor.project}").append(System.currentTimeMillis()).toString());
				try {
					// The root rule taken in doCheckSDKEnvironment is released before the join, so
					// refactor jobs that need workspace resources can finish; joining while still
					// holding the rule could leave both sides waiting. The finally block begins
					// the rule again, so the caller's closing endRule stays balanced.
					Job.getJobManager().endRule(ResourcesPlugin.getWorkspace().getRoot());
					Job.getJobManager().join("org.eclipse.jst.j2ee.refactor.project",  monitor);
				} catch (Exception e) {
					logger.log(Level.SEVERE, "Error while joining on {org.eclipse.jst.j2ee.refactor.project}", e);
				} finally {
					Job.getJobManager().beginRule(ResourcesPlugin.getWorkspace().getRoot(), monitor);
				}
				logger.info(new StringBuffer("Stopping join ... ").append(System.currentTimeMillis()).toString() );
				IServer server = servers[i];
				
				IFolder serverConfiguration = server.getServerConfiguration();
				// The configuration folder is fetched before the server is deleted and removed
				// afterwards, so no stale configuration is left behind. The loop has no break, so
				// every server with this name is removed.
				server.delete();
				serverConfiguration.delete(true, monitor);
				logger.fine(new StringBuffer("Deleted server with name {").append(server.getName()).append("}").toString());

			}
		}
		IServerType serverType = Utils.getServerType();
		if (serverType == null) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while checking for default server: server type not found", null));
		}
		IServerWorkingCopy server = serverType.createServer(null, null, monitor);
		server.setHost("localhost");
		server.setName("Elbedor Portal.Node SDK Demo Portal");
		
		server.setRuntime(Utils.getRuntime());
		
		// Add the portletapplication modules
		ModuleFactory[] factories = ServerPlugin.getModuleFactories();
		// Collects, across every module factory, the modules whose names match the two sample
		// projects. A sample project that is missing just means fewer modules, and with none found
		// the server is saved without modules.
		List serverModules = new Vector();
		for (int i = 0; i < factories.length; i++) {
			IModule[] modules = factories[i].getModules();
			for (int j = 0; j < modules.length; j++) {
				if (SAMPLE_MODULE_NAMES_LIST.contains(modules[j].getName())) {
					serverModules.add(modules[j]);
				}
			}
		}
		if (serverModules.size() > 0) {
			server.modifyModules((IModule[]) serverModules.toArray(new IModule[serverModules.size()]), null, monitor);
		}
		// Saving turns the working copy into a real server and gives it the configuration folder
		// with server.xml that replaceServerXml edits below.
		IServer serverInstance = server.save(true, monitor);
		
		// Maps the current attribute text to the wanted text. For example, if 'HTTP/1.1' is at
		// 8080, the entry port="8080" -> port="42880" is added. Ports that already match, or whose
		// names are not in SDK_SERVER_PORTS, add nothing.
		Map portReplacement = new HashMap();
		ServerPort[] serverPorts = server.getServerPorts(monitor);
		for (int i = 0; i < serverPorts.length; i++) {
			// Wanted ports are stored as strings, so the current int port is converted to a string
			// before the comparison.
			if (SDK_SERVER_PORTS.containsKey(serverPorts[i].getName()) && !SDK_SERVER_PORTS.get(serverPorts[i].getName()).equals(String.valueOf(serverPorts[i].getPort()))) {
				portReplacement.put(new StringBuffer("port=\"").append(serverPorts[i].getPort()).append("\"").toString(), new StringBuffer("port=\"").append(SDK_SERVER_PORTS.get(serverPorts[i].getName())).append("\"").toString());
				
			}
		}
		if (!portReplacement.isEmpty()) {
			replaceServerXml(monitor, serverInstance, portReplacement);
		}
	}

	/**
	 * Rewrites server.xml in the server's configuration folder by applying each replacement to the
	 * whole text. Keys go to String.replaceAll, so they are read as regular expressions and every
	 * occurrence is replaced. Any failure while reading, replacing or writing is logged and
	 * rethrown as a CoreException.
	 */
	public static void replaceServerXml(IProgressMonitor monitor, IServer server, Map replacements) throws CoreException {
		IFile serverXML = server.getServerConfiguration().getFile("server.xml");
		try {
			String serverXMLContent = Utils.getFileContents(serverXML);
			Iterator iterator = replacements.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				serverXMLContent = serverXMLContent.replaceAll(entry.getKey().toString(), entry.getValue().toString());
			}

			// The new text is written as UTF-8, with force set and without keeping local history.
			serverXML.setContents(new ByteArrayInputStream(serverXMLContent.getBytes("UTF-8")), true, false, monitor);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error while modifying server.xml", e);
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while modifying the server ports", e));
		}
	}

	/**
	 * Creates a web project with the given name and a facet of the latest supported version for the given runtime .
	 * the extracted jar content from jarFile will be placed inside the given sourcepath inside the project. If sourcePath is null
	 * the content will be placed inside a folder 'src'.
	 * @param name
	 * @param create
	 * @param reset
	 * @param monitor
	 * @param runtime
	 * @param jarFile
	 * @param sourcePath
	 * @param projectInformation 
	 * @param enableXMLValidator
	 * @param containsWebContent
	 * @return true if the project exists or was created, false otherwise
	 * @throws CoreException
	 */
	protected static boolean checkElbedorPortletapp(String name, boolean create, boolean reset, IProgressMonitor monitor, IRuntime runtime, File jarFile, String sourcePath, WebProjectInformation projectInformation, boolean enableXMLValidator, boolean containsWebContent) throws CoreException {
		// The 140 ticks match the fourteen newChild(10) steps of project creation below. A step
		// skipped by a condition just leaves its share unused.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 140);
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject[] projects = workspace.getRoot().getProjects();
		
		for (int i = 0; i < projects.length; i++) {

			// An existing project is returned as it is unless reset is set. With reset it is
			// deleted and the loop exits, and a fresh project is created below only if create is
			// also true.
			if (name.equals(projects[i].getName())) {
				if (reset) {
					try {
						// The delete flags are passed as one value. On failure, the reporting
						// plugin and the cause are logged and the exception is rethrown, so no new
						// project is created over a half-deleted one.
						projects[i].delete(517, monitor);
					} catch (CoreException e) {
						IStatus status = e.getStatus();
						if (status != null) {
							logger.log(Level.SEVERE, new StringBuffer("Plugin ")
								.append(status.getPlugin())
								.append(" sent status ")
								.append(status.getMessage()).toString());
							Throwable exception = status.getException();
							if (exception != null) {
								logger.log(Level.SEVERE, new StringBuffer("Deleting the project ")
									.append(name)
									.append(" failed with").toString(), exception);
							}
						}
						throw e;
					}
					// After logging, the post-change event is broadcast at once, so listeners see
					// the deletion before a project with the same name is created.
					logger.fine(new StringBuffer("Deleted project {")
						.append(projects[i].getName()).append("}").toString());
					((Workspace)workspace).broadcastPostChange();
					break;
				}
				return true;
			}
		}

		// Only reached if the project did not exist or has just been deleted
		if (create) {
			try {
				// Create the project
				IProject project = workspace.getRoot().getProject(name);
				// The new project starts from the bundled template .project, with only its name
				// replaced.
				IProjectDescription description = workspace.loadProjectDescription(Utils.getFileStream(new Path("misc/portletapp/.project")));
				description.setName(name);
				project.create(description, subMonitor.newChild(10));
				project.open(subMonitor.newChild(10));
				// Creates the module-core component for the project, so it can be handled as a
				// deployable module.
				ComponentCore.createComponent(project);
				
				// Disable selected validators for builds
				try { 
					// Project-level validator settings override the workspace ones. Every
					// validator stays enabled for manual runs, while the listed ones are left out
					// of build validation; the XML validator is left out only when
					// enableXMLValidator is false.
					ProjectConfiguration prjConfig;
					
					prjConfig = ConfigurationManager.getManager().getProjectConfiguration(project);
					prjConfig.setDoesProjectOverride(true);
					prjConfig.setDisableAllValidation(false);
					ValidatorMetaData[] allValidators= prjConfig.getValidators();		
					
					ArrayList filteredValidators= new ArrayList();			
					List noWarnList= new ArrayList();
					noWarnList.add("org.eclipse.jst.jsp.core.internal.validation.JSPBatchValidator");
					noWarnList.add("org.eclipse.jst.jsf.validation.internal.JSPSemanticsValidator");
					if(!enableXMLValidator) {
						noWarnList.add("org.eclipse.wst.xml.core.internal.validation.eclipse.Validator");
					}
					
					noWarnList.add("org.eclipse.wst.html.internal.validation.HTMLValidator");
					noWarnList.add("org.eclipse.wst.xsd.core.internal.validation.eclipse.XSDDelegatingValidator");
					noWarnList.add("org.eclipse.jst.jsp.core.internal.validation.JSPContentValidator");
					noWarnList.add("org.eclipse.wst.dtd.core.internal.validation.eclipse.Validator");
					for (int i = 0; i < allValidators.length; i++) {
						if(!noWarnList.contains(allValidators[i].getValidatorUniqueName())) {
							filteredValidators.add(allValidators[i]);
						}
					}
					
					prjConfig.setEnabledManualValidators(allValidators);
					prjConfig.setEnabledBuildValidators((ValidatorMetaData[])(filteredValidators.toArray(new ValidatorMetaData[filteredValidators.size()])));
					prjConfig.store();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

				// Create facets
				IFacetedProject facetedProject = ProjectFacetsManager.create(project, true, subMonitor.newChild(10));
				// The faceted project gets its targeted and primary runtime before any facet is
				// installed, because the elbedor.app version chosen below depends on what that
				// runtime supports.
				Set targeted_runtimes = new HashSet();
				targeted_runtimes.add(runtime);
				facetedProject.setTargetedRuntimes(targeted_runtimes, subMonitor.newChild(10));
				
				
				facetedProject.setPrimaryRuntime(runtime, subMonitor.newChild(10));

				// Install specific facets
				IProjectFacet elbedorAppFacet = ProjectFacetsManager.getProjectFacet("elbedor.app");
				IProjectFacet javaFacet = ProjectFacetsManager.getProjectFacet("jst.java");
				IProjectFacet webFacet = ProjectFacetsManager.getProjectFacet("jst.web");

				// Java facet 5.0 is the default, and a WebProjectInformation may name another
				// version. The web facet is always 2.4.
				String javaFacetVersion = "5.0";
				if (projectInformation != null && projectInformation.getJavaFacetVersion() != null) {
					javaFacetVersion = projectInformation.getJavaFacetVersion();
				}
				// Facets are installed in the order java, web, then the latest elbedor.app version
				// the runtime supports.
				facetedProject.installProjectFacet(javaFacet.getVersion(javaFacetVersion), null, subMonitor.newChild(10));
				facetedProject.installProjectFacet(webFacet.getVersion("2.4"), null, subMonitor.newChild(10));
				// Install latest supported portalnode version.
				facetedProject.installProjectFacet(elbedorAppFacet.getLatestSupportedVersion(runtime), null, subMonitor.newChild(10));
				
				// Create source and build path
				IFolder srcFolder = null;
				
				// With web content, sourcePath is taken relative to the project root, so
				// 'WEB-INF/examples' becomes that folder inside the project. Otherwise
				// Utils.getProjectFolder resolves it. Without a sourcePath, or when that
				// resolution yields null, 'src' is used.
				if (sourcePath != null) {
					if (containsWebContent) {
						srcFolder = project.getFolder(new Path(sourcePath));
					} else {
						srcFolder = Utils.getProjectFolder(project, sourcePath);
					}
				}
				if (srcFolder == null) {
					srcFolder = project.getFolder("src");
				}
				if (!srcFolder.exists()) {
					srcFolder.create(true, false, subMonitor.newChild(10));
				}
				
				
				// Compiled classes go to build/classes. 'build' is created first because a folder
				// can only be created once its parent exists.
				project.getFolder("build").create(true, false, subMonitor.newChild(10));
				IFolder classes = project.getFolder("build/classes");
				classes.create(true, false, subMonitor.newChild(10));
						
				IProjectNature javaNature = project.getNature("org.eclipse.jdt.core.javanature");
				// The output folder and classpath are rewritten only when the Java nature is the
				// JDT JavaProject implementation; otherwise the template's settings stay.
				if (javaNature instanceof JavaProject) {
					JavaProject javaproject = (JavaProject)javaNature;
					javaproject.setOutputLocation(classes.getFullPath(), subMonitor.newChild(10));
					
					// Every raw source entry of the template is replaced by the chosen source
					// folder, other entries keep their order, and the JRE container is appended
					// last.
					IClasspathEntry[] classpath = javaproject.getRawClasspath();
					List newClassPath = new Vector();
					for (int i = 0; i < classpath.length; i++) {
						if (classpath[i].getEntryKind() == IClasspathEntry.CPE_SOURCE && classpath[i].getContentKind() == IPackageFragmentRoot.K_SOURCE) {
							newClassPath.add(JavaCore.newSourceEntry(srcFolder.getFullPath()));
						} else {
							newClassPath.add(classpath[i]);
						}
					}
					
					// Add the JRE container
					newClassPath.add(JavaCore.newContainerEntry(new Path("org.eclipse.jdt.launching.JRE_CONTAINER")));
					javaproject.setRawClasspath((IClasspathEntry[]) newClassPath.toArray(new IClasspathEntry[newClassPath.size()]), subMonitor.newChild(10));
				}
				
				// Web-content projects unpack the jar at the project root; others unpack it into
				// the folder Utils.getProjectFolder returns for '/'. The refresh afterwards is
				// needed because the files are written through java.io, not through the workspace
				// API.
				if (containsWebContent) {
					Utils.unzipFile(jarFile, project.getLocation().toFile());
				} else {
					Utils.unzipFile(jarFile, Utils.getProjectFolder(project, "/").getRawLocation().toFile());
				}
				project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.newChild(10));
				
				// A context root, when given, is applied through the web project properties
				// operation. If that operation fails, the error is logged and the project still
				// counts as created.
				if (projectInformation != null) {
					String contextRoot = projectInformation.getContextRoot();
					
										
					if (contextRoot != null && project != null) {
						
						IDataModel model = DataModelFactory.createDataModel(new WebProjectPropertiesUpdateDataModelProvider());
						model.setProperty(
								"IWebProjectPropertiesUpdateDataModelProperties.PROJECT", project);
						model.setStringProperty(
								"IWebProjectPropertiesUpdateDataModelProperties.CONTEXT_ROOT",
								contextRoot);
						try {
							model.getDefaultOperation().execute(new NullProgressMonitor(), null);
						} catch (ExecutionException e) {
							logger.log(Level.SEVERE, "Error while setting context root", e);
						}
					}
				}
					
				
				return true;
			} catch (IOException e) {
				// An IOException from loading the template, resolving folders or unzipping is
				// wrapped with the project name.
				throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while creating Elbedor Portlet Application '" + name + "'", e));
			}
		}
		// Reached only when the project is absent, or was just deleted, and create is false.
		return false;
	}

	/**
	 * Imports the projects only once: the 'importedprojects' flag is set before importing, so a
	 * failed import is logged and not retried on later calls.
	 */
	protected IPreferenceStore testImportProjects(IPreferenceStore prefstore) {

		if (!prefstore.getBoolean("importedprojects")) {
			prefstore.setValue("importedprojects", true);
	
			try {
				importProjects();
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception while importinag Projects.", e);
			}
		}
		
		return prefstore;
	}
	
	
	/**
	 * Requests activation for the latest SDK build with the stored license key. Exceptions
	 * propagate to earlyStartup, which only prints them.
	 */
	protected void checkForActivation() throws Exception {
		ElbedorPortalNodeSDKEclipsePlugin instance = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		instance.getActivation(ElbedorPortalNodeSDKEclipsePlugin.getInformation(ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber()), ElbedorPortalNodeSDKEclipsePlugin.getDefault().getLicenseKey());
	}
	
	/**
	 * 
	 * @param forceResetQuestion forces the update dialog to be shown - even if no Portal.Node build update is required
	 * @return update actions to perform, returns null if the display was not forced and no new Portal.Node build was found.
	 * @throws CoreException if a fatal error occurred
	 */
	protected static UpdateActions checkForServerRuntimes(boolean forceResetQuestion) throws CoreException {
		ElbedorPortalNodeSDKEclipsePlugin instance = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		final String buildname = ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber();
		if (buildname == null) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while checking runtime: no Portal.Node SDK Build found", null));
		}
		
		// A null install path means that Tomcat version is absent, and the runtimes for it are
		// then not created.
		File tomcat55InstallDir = ElbedorPortalNodeSDKEclipsePlugin.getTomcatInstallPath("5.5");
		File tomcat60InstallDir = ElbedorPortalNodeSDKEclipsePlugin.getTomcatInstallPath("6.0");
		
		
		// getRuntime throws IllegalArgumentException for an unknown name, and that exception is
		// how a missing runtime is detected here.
		try {
			RuntimeManager.getRuntime(ELBEDOR_PN_RUNTIME);
		} catch (IllegalArgumentException e) {
			// Runtime does not exist. so create it.
			if (tomcat55InstallDir != null) {
				Utils.createRuntime(ELBEDOR_PN_RUNTIME, buildname, "org.eclipse.jst.server.tomcat.runtime.55.portalnode.4", new Path(tomcat55InstallDir.getAbsolutePath()));
			}
		}
		
		
		try {
			RuntimeManager.getRuntime(ELBEDOR_PN_RUNTIME_TOMCAT6);
		} catch (IllegalArgumentException e) {
			// Runtime does not exist so create it.
			if (tomcat60InstallDir != null) {
				Utils.createRuntime(ELBEDOR_PN_RUNTIME_TOMCAT6, buildname, "org.eclipse.jst.server.tomcat.runtime.60.portalnode.4", new Path(tomcat60InstallDir.getAbsolutePath()));
			}
		}

		
		// Check if we need to have an update ...
		final String buildNumber55 = instance.getPluginPreferences().getString(ELBEDOR_PN_RUNTIME + ".buildnr");
		final String buildNumber60 = instance.getPluginPreferences().getString(ELBEDOR_PN_RUNTIME_TOMCAT6 + ".buildnr");
		// The wizard is skipped only when both recorded builds equal the latest one and the check
		// was not forced. For example, recorded 100 and 100 with latest 101 opens it.
		if (buildname.equals(buildNumber55) && buildname.equals(buildNumber60) && !forceResetQuestion) {
			return null;
		}
		
		// otherwise we ask the user ...
		final UpdateActions updateActions = new UpdateActions();
		// The wizard fills this object from the user's choices. wasForced tells it whether it was
		// opened on request rather than because of a new build.
		updateActions.wasForced = forceResetQuestion;
		
		// syncExec blocks the job until the wizard is closed, so updateActions holds the user's
		// answers when the code below reads it.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			
			public void run() {
				Shell parentShell = null;
				IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				if (activeWorkbenchWindow != null) {
					parentShell = activeWorkbenchWindow.getShell();
				}
						
				// The build recorded for the Tomcat 5.5 runtime is passed to the wizard as the
				// installed build.
				UpdateWizardDialog wizard = new UpdateWizardDialog(parentShell, buildNumber55, buildname, updateActions);
				wizard.open();
				
			}
		});
		
		// Keeping the old build creates extra runtimes named with the old build numbers, pointing
		// at the same Tomcat install paths.
		if (updateActions.preserveOldBuild) {
			if (tomcat55InstallDir != null) {
				Utils.createRuntime(ELBEDOR_PN_OLDRUNTIME + buildNumber55, buildNumber55, "org.eclipse.jst.server.tomcat.runtime.55.portalnode.4", new Path(tomcat55InstallDir.getAbsolutePath()));
			}
			if (tomcat60InstallDir != null) {
				Utils.createRuntime(ELBEDOR_PN_OLDRUNTIME_TOMCAT6 + buildNumber60, buildNumber60, "org.eclipse.jst.server.tomcat.runtime.60.portalnode.4", new Path(tomcat60InstallDir.getAbsolutePath()));
			}
		}
		// The latest build is recorded for both runtimes whatever the wizard returned, so an
		// unforced check does not ask again for this build.
		instance.getPluginPreferences().setValue(ELBEDOR_PN_RUNTIME + ".buildnr", buildname);
		instance.getPluginPreferences().setValue(ELBEDOR_PN_RUNTIME_TOMCAT6 + ".buildnr", buildname);
		
		
		instance.savePluginPreferences();
		
		
		return updateActions;
	}
	
	/**
	 * Creates and opens a workspace project for each direct subfolder of the configured path that
	 * holds a .project file, then maximizes the window and opens the documentation readme.
	 */
	public void importProjects() {
		
		final IWorkspace workspace = ResourcesPlugin.getWorkspace();
		logger.finer(new StringBuffer("Workspace path: ").append(workspace.getRoot().getLocation().toOSString()).toString());
		
		logger.finer("importProjects()");
		try {
			// Running inside workspace.run batches all project creations into one workspace
			// operation.
			workspace.run(new IWorkspaceRunnable() {
				
				public void run(IProgressMonitor monitor) throws CoreException {
					// An unset or empty 'workspacepath' preference falls back to the workspace
					// root location.
					String path = ElbedorPortalNodeSDKEclipsePlugin.getDefault().getPreferenceStore().getString("workspacepath");
					if (path == null || path.equals("")) {
						path = workspace.getRoot().getLocation().toOSString();
					}
					File workspacepath = new File(path);
					monitor.beginTask("Importing Projects", 1);
					logger.finer(new StringBuffer("Path: ").append(path).toString());
					File[] files = workspacepath.listFiles();
					for (int i = 0; i < files.length; i++) {
						File projectconfig = new File(files[i], ".project");
						if (projectconfig.exists()) {
							importProject(workspace, projectconfig.getAbsolutePath(), monitor);
						}
					}
					// UI work is posted with asyncExec, so the workspace operation does not wait
					// for the display thread. The readme opens only if a '_Documentation' project
					// exists.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						
						public void run() {
							// focus the editor onto the _Documentation README.txt
							IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							workbenchWindow.getShell().setMaximized(true);
							IProject doc = workspace.getRoot().getProject("_Documentation");
							if (doc.exists()) {
								IFile readme = doc.getFile("README.txt");
								IWorkbenchPage activePage = workbenchWindow.getActivePage();
								try {
									IDE.openEditor(activePage, readme);
								} catch (PartInitException e) {
									e.printStackTrace();
								}							}
						}
					});
				}
			}, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		logger.finer("done: importProjects()");
	}
	
	
	
	
	/**
	 * Imports one project from the path of its .project file. A project whose name already exists
	 * is skipped with a warning, and a failed create is printed before open is still attempted.
	 */
	protected void importProject(IWorkspace workspace, String path, IProgressMonitor monitor) throws CoreException {
		IProjectDescription testProject = workspace.loadProjectDescription(new Path(path));
		IProject prj = workspace.getRoot().getProject(testProject.getName());
		if (prj.exists()) {
			logger.log(Level.WARNING, new StringBuffer("Error while trying to import project: ").append(testProject.getName()).append(" .. not importing project.").toString());
			return;
		}
		try {
			prj.create(testProject, monitor);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		prj.open(monitor);
	}

	/**
	 * Answers collected by the update wizard. checkSDKEnvironment and checkPortalExamples read
	 * them to decide what to rebuild, and they treat a null UpdateActions as all flags false.
	 */
	public static class UpdateActions {
		public boolean wasForced = false;
		
		/**
		 * After a forced check, this must be true for any rebuild step to run.
		 */
		public boolean pressedFinished = false;
		
		/**
		 * Set when the old build's runtimes should remain under build-specific names.
		 */
		public boolean preserveOldBuild = false;
		
		public boolean resetMyPortletapplication = false;

		public boolean resetSamplePortletapplication = false;

		public boolean resetSDKPortalConfiguration = false;

		/**
		 * Ids of examples to reinstall, matched against ExampleInformation.getId(); the list may
		 * be null.
		 */
		public List resetExamples;
	}

	/**
	 * Runs the check in five monitored steps: runtimes and the update question, the sample
	 * project, the second project, the demo server, then the examples. Any exception is wrapped in
	 * a single CoreException. checkSDKServer and checkServerForExample end and begin the workspace
	 * root rule again, so the caller should hold that rule, as doCheckSDKEnvironment does.
	 */
	public static void checkSDKEnvironment(IProgressMonitor monitor, boolean forceResetQuestion) throws CoreException {
		logger.log(Level.INFO, new StringBuffer("Start checking SDK environment")
			.append(forceResetQuestion ? " (with force reset question)" : "").toString());
		try {
			monitor.beginTask("Checking environment", 5);
			
			
			UpdateActions actions = checkForServerRuntimes(forceResetQuestion);
			// A forced check that the user did not finish stops here. An unforced check gets null
			// when no new build was found, and each reset flag then reads as false.
			if (forceResetQuestion && !actions.pressedFinished) {
				return;
			}
			monitor.worked(1);
			String buildName = ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber();
			IRuntime runtime = RuntimeManager.getRuntime(ELBEDOR_PN_RUNTIME);

			WebProjectInformation wpi = new WebProjectInformation("SamplePortletapplication", null);
			
			// Both starter projects are created, if missing, from the jars of the latest build,
			// with sources under 'WEB-INF/examples'. Only the sample project keeps XML build
			// validation.
			checkElbedorPortletapp(SAMPLE_PORTLETAPP, true, (actions != null ? actions.resetSamplePortletapplication : false), monitor, runtime, ElbedorPortalNodeSDKEclipsePlugin.getSamplePortletapplicationJarPath(buildName), "WEB-INF/examples", wpi, true, false);
			monitor.worked(1);

			wpi = new WebProjectInformation("MyPortletapplication", null);
			checkElbedorPortletapp("SDK MyPortletapplication", true, (actions != null ? actions.resetMyPortletapplication : false), monitor, runtime, ElbedorPortalNodeSDKEclipsePlugin.getMyPortletapplicationJarPath(buildName), "WEB-INF/examples", wpi, false, false);
			monitor.worked(1);

			checkSDKServer(monitor, (actions != null ? actions.resetSDKPortalConfiguration : false));
			monitor.worked(1);

			checkPortalExamples(monitor, actions);
			monitor.worked(1);
		} catch (Exception e) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while checking SDK Environment", e));
		} finally {
			logger.log(Level.INFO, new StringBuffer("End checking SDK environment")
			.append(forceResetQuestion ? " (with force reset question)" : "").toString());
		}
		// monitor.done is reached only after all five steps succeed; an early return or an
		// exception skips it.
		monitor.done();
	}

	/**
	 * Installs or refreshes each contributed example. An example is reset when its id is listed in
	 * resetExamples or when the build recorded under 'gpn_portalexamples.<id>.buildnr' differs
	 * from its latest build. Its web projects and servers are then checked, and the latest build
	 * is recorded.
	 */
	protected static void checkPortalExamples(IProgressMonitor monitor, UpdateActions actions) {
		List examples = PortalExampleExtensionPoint.getDefault().getExamples();
		ElbedorPortalNodeSDKEclipsePlugin instance = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		for (Iterator i = examples.iterator(); i.hasNext();) {
			try {
				ExampleInformation ei = (ExampleInformation) i.next();
				boolean reset = false;
				if (actions != null && actions.resetExamples != null) {
					reset = actions.resetExamples.contains(ei.getId());
				}
				String latestBuild = ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumberForExample(ei);
				if (!reset) {
					String installedBuild = instance.getPluginPreferences().getString(new StringBuffer("gpn_portalexamples.").append(ei.getId()).append(".buildnr").toString());
					// The reset decision compares the recorded build with the latest one. For
					// example, recorded 7 and latest 8 resets the example's projects and servers.
					reset = installedBuild == null || !installedBuild.equals(latestBuild);
					logger.info(new StringBuffer("We need to reset the example {").append(ei.getId()).append("} installed build {").append(installedBuild).append("} latest build {").append(latestBuild).append("}").toString());
				}
				
				
				
				IRuntime runtime = RuntimeManager.getRuntime(ELBEDOR_PN_RUNTIME);
	
				
				
				// Check and create web project
				List webprojects = ei.getWebProjects();
				for (Iterator j = webprojects.iterator(); j.hasNext();) {
					WebProjectInformation wpi = (WebProjectInformation) j.next();
					
					// Example projects use their own source path, unpack the whole jar at the
					// project root, and keep XML validation.
					checkElbedorPortletapp(wpi.getName(), true, reset, monitor, runtime, ElbedorPortalNodeSDKEclipsePlugin.getLatestExamplePath(ei, wpi.getJarfile()), wpi.getSourcePath(), wpi, true, true);
				}
				
				
				List servers = ei.getServers();
				for (Iterator j = servers.iterator(); j.hasNext();) {
					ServerConfigInformation si = (ServerConfigInformation) j.next();
					
					checkServerForExample(ei, si, reset, monitor);
				}
							
				// update prefs
				instance.getPluginPreferences().setValue(new StringBuffer("gpn_portalexamples.").append(ei.getId()).append(".buildnr").toString(), latestBuild);
				// The build is recorded and saved only after every project and server of the
				// example succeeded. An exception skips this, so the example is tried again on the
				// next check.
				instance.savePluginPreferences();
	
				
	
			} catch (Exception e) {
				// A failing example is logged and the loop moves on, so one broken example does
				// not block the others.
				logger.log(Level.SEVERE, "Error while installing example", e);
			}

			
		}
	}

	/**
	 * Creates the example's server if it is missing, or rebuilds an existing one only when reset
	 * is set. It then deploys the listed modules, sets the ports and replaces the 'elbedor'
	 * configuration folder with the example's copy.
	 */
	private static void checkServerForExample(ExampleInformation ei, ServerConfigInformation info, boolean reset, IProgressMonitor monitor) throws CoreException {

		IServer server = Utils.getServerByName(info.getName());

		logger.info(new StringBuffer("for example - Starting join ... on {org.eclipse.jst.j2ee.refactor.project}").append(System.currentTimeMillis()).toString());
		// The same release, join and re-begin of the root rule as in checkSDKServer. It runs
		// before the reset check, so it happens even when nothing is changed.
		try {
			Job.getJobManager().endRule(ResourcesPlugin.getWorkspace().getRoot());
			Job.getJobManager().join("org.eclipse.jst.j2ee.refactor.project",  monitor);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error while joining on {org.eclipse.jst.j2ee.refactor.project}", e);
		} finally {
			Job.getJobManager().beginRule(ResourcesPlugin.getWorkspace().getRoot(), monitor);
		}
		logger.info(new StringBuffer("for example - Stopping join ... ").append(System.currentTimeMillis()).toString() );

		
		IServerWorkingCopy serverwc;
		if (server == null) {
			// requested server does not exist, so create it.
			logger.fine(new StringBuffer("Unable to find server by name {").append(info.getName()).append("} we need to create it.").toString());
			IServerType serverType = Utils.getServerType();
			if (serverType == null) {
				throw new RuntimeException("Unable to find server type ..");
			}
			
			serverwc = serverType.createServer(null, null, monitor);
			serverwc.setHost("localhost");
			serverwc.setName(info.getName());
			serverwc.setRuntime(Utils.getRuntime());
			
		} else {
			// only reset if specified
			if (!reset) {
				return;
			}
			serverwc = server.createWorkingCopy();
		}
		// Add the portletapplication modules to the server
		ModuleFactory[] factories = ServerPlugin.getModuleFactories();
		List serverModules = new ArrayList();
		List moduleNames = Arrays.asList(info.getDeployModuleNames());
		for (int i = 0; i < factories.length; i++) {
			IModule[] modules = factories[i].getModules();
			for (int j = 0; j < modules.length; j++) {
				if (moduleNames.contains(modules[j].getName())) {
					serverModules.add(modules[j]);
				}
			}
		}
		// When at least one listed module is found, all modules already deployed are removed
		// first, so the server ends up with exactly the example's modules. If none is found, the
		// existing modules stay.
		if (serverModules.size() > 0) {
			if (serverwc.getModules() != null && serverwc.getModules().length > 0) {
				serverwc.modifyModules(null, serverwc.getModules(), monitor);
			}
			serverwc.modifyModules((IModule[]) serverModules.toArray(new IModule[serverModules.size()]), null, monitor);
		}
		// Saving yields the server whose configuration folder holds the server.xml used for the
		// port rewrite.
		server = serverwc.save(true, monitor);
		// Create ports ...
	
		Map neededServerPorts = info.getServerPorts();
		// Ports are matched by name against the example's wanted values. For example, wanted
		// 'HTTP/1.1' = 9080 while the server uses 8080 maps port="8080" to port="9080".
		Map portReplacement = new HashMap();
		ServerPort[] serverPorts = serverwc.getServerPorts(monitor);
		for (int i = 0; i < serverPorts.length; i++) {
			if (neededServerPorts.containsKey(serverPorts[i].getName()) && !(neededServerPorts.get(serverPorts[i].getName())).equals(Integer.toString(serverPorts[i].getPort()))) {
				portReplacement.put(new StringBuffer("port=\"").append(serverPorts[i].getPort()).append("\"").toString(), new StringBuffer("port=\"").append(neededServerPorts.get(serverPorts[i].getName())).append("\"").toString());
				
			}
		}
		// This is called even when there are no replacements, in which case server.xml is written
		// back unchanged.
		replaceServerXml(monitor, server, portReplacement);
		
		IFolder serverConfigurationFolder = serverwc.getServerConfiguration();
		// Any previous elbedor configuration is removed before the example configuration is copied
		// in.
		IFolder gconfFolder = serverConfigurationFolder.getFolder("elbedor");
		if (gconfFolder.exists()) {
			gconfFolder.delete(true, monitor);
		}
		// Create server configuration ...
		try {
			File latestExamplePath = ElbedorPortalNodeSDKEclipsePlugin.getLatestExamplePath(ei, info.getElbedorConfPath());
			Utils.copyFile2IFolder(latestExamplePath, serverConfigurationFolder, monitor);
			IFolder targetFolder = serverConfigurationFolder.getFolder(latestExamplePath.getName());
			// The copied folder keeps the name of its source, for example "conf_x", and is then
			// moved to "elbedor".
			if (!"elbedor".equals(targetFolder.getName())) {
				targetFolder.move(serverConfigurationFolder.getFolder("elbedor").getFullPath(), true, false, monitor);
			}
			
			// Create sharedlib folder 
			if (info.getSharedlibPath() != null) {
				// Shared libraries are optional, and a configured path that does not exist only
				// produces a warning.
				IFolder sharedlibrary = serverConfigurationFolder.getFolder("shared/lib");
				File sharedlibPath = ElbedorPortalNodeSDKEclipsePlugin.getLatestExamplePath(ei, info.getSharedlibPath());
				if (sharedlibPath.exists()) {
					Utils.copyFile2IFolder(sharedlibPath, sharedlibrary, monitor, true);
				} else {
					logger.warning(new StringBuffer("Unable to find shared lib path which was requested by extension {")
						.append(sharedlibPath.getAbsolutePath())
						.append("} for example {")
						.append(ei.getLabel())
						.append("}")
						.toString());
				}
			}
		} 
		catch (IOException e) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while copying default elbedor configuration", e));
		}
			
			
	}
	

	
	/**
	 * Wanted port numbers for the demo server, stored as strings and keyed by the port names that
	 * getServerPorts reports. The static block below fills the map once.
	 */
	public static final Map SDK_SERVER_PORTS;
	
	static {
		SDK_SERVER_PORTS = new HashMap();
		SDK_SERVER_PORTS.put("Tomcat admin port", "42805");
		SDK_SERVER_PORTS.put("HTTP/1.1", "42880");
		SDK_SERVER_PORTS.put("AJP/1.3", "42809");
	}

}
