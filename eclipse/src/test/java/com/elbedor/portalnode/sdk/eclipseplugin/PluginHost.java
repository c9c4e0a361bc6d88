package com.elbedor.portalnode.sdk.eclipseplugin;

import com.elbedor.portalnode.sdk.eclipseplugin.classpath.GPNAntPropertyValueProvider;
import com.elbedor.portalnode.sdk.eclipseplugin.handlers.LiveHelpHandler;
import com.elbedor.portalnode.sdk.eclipseplugin.server.PortalNodeServerBehaviour;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;
import com.elbedor.portalnode.sdk.installhandler.FeatureInstallHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jst.server.core.internal.RuntimeBridge;
import org.eclipse.update.core.ContentReference;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.update.core.Feature;
import org.eclipse.update.core.FeatureContentProvider;
import org.eclipse.update.core.IInstallHandler;
import org.eclipse.update.core.INonPluginEntry;
import org.eclipse.update.core.IPluginEntry;
import org.eclipse.update.core.IVerifier;
import org.eclipse.update.core.InstallMonitor;
import org.eclipse.update.core.NonPluginEntry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Does the host's part for the plug-in where no workbench can be had: it starts the OSGi framework with the
 * platform's runtime and workspace bundles, installs the plug-in's bundle, creates the plug-in's classes as Eclipse
 * would and runs the jobs that need no workbench window on files it makes.
 * <p>
 * Usage: <code>PluginHost [folder]</code> (default: a new temporary folder).
 */
public class PluginHost {

	/**
	 * a build of the portal as the update store holds it
	 */
	public static final String BUILD = "4.7.0-20150917-115554";

	private static File home;

	/**
	 * Starts the framework (once a process), the plug-in and its preference defaults.
	 * @param folder folder of the installation (install, configuration, workspace, tomcat)
	 * @return the folder in use
	 * @throws Exception
	 */
	public static synchronized File start(File folder) throws Exception {
		if (home != null) {
			return home;
		}
		home = folder.getAbsoluteFile();
		Utils.deleteDirectory(home);
		new File(home, "tomcat/shared/lib").mkdirs();
		new File(home, "tomcat6").mkdirs();

		// the platform's bundles, from the class path; every bundle is started, since classes are loaded from the
		// class path (boot delegation) and so never start a lazy bundle
		Class[] bundleClasses = new Class[] { org.eclipse.core.runtime.IAdaptable.class, org.eclipse.core.runtime.jobs.Job.class,
				org.eclipse.core.runtime.IExtensionRegistry.class, org.eclipse.core.runtime.preferences.InstanceScope.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class, org.eclipse.equinox.app.IApplication.class,
				org.eclipse.core.runtime.Platform.class, org.eclipse.core.expressions.Expression.class,
				org.eclipse.core.filesystem.EFS.class, ResourcesPlugin.class, org.eclipse.core.variables.VariablesPlugin.class,
				org.eclipse.debug.core.DebugPlugin.class, org.eclipse.wst.common.project.facet.core.ProjectFacetsManager.class,
				org.eclipse.wst.server.core.ServerCore.class, org.eclipse.core.commands.Command.class,
				org.eclipse.jface.text.IDocument.class, JavaCore.class };
		StringBuffer bundles = new StringBuffer();
		for (int i = 0; i < bundleClasses.length; i++) {
			URL location = bundleClasses[i].getProtectionDomain().getCodeSource().getLocation();
			bundles.append(i > 0 ? "," : "").append("reference:").append(new File(location.toURI()).toURI()).append(i == 0 ? "@2:start" : "@start");
		}
		Map properties = new HashMap();
		properties.put("osgi.install.area", new File(home, "install").toURI().toString());
		properties.put("osgi.configuration.area", new File(home, "install/configuration").toURI().toString());
		properties.put("osgi.instance.area", new File(home, "workspace").toURI().toString());
		properties.put("osgi.bundles", bundles.toString());
		properties.put("org.osgi.framework.bootdelegation", "*");
		properties.put("osgi.parentClassloader", "app");
		properties.put("osgi.clean", "true");
		properties.put("eclipse.ignoreApp", "true");
		properties.put("osgi.noShutdown", "true");
		properties.put("osgi.framework.useSystemProperties", "false");
		properties.put("org.osgi.framework.executionenvironment",
				"OSGi/Minimum-1.0,OSGi/Minimum-1.1,CDC-1.0/Foundation-1.0,J2SE-1.3,J2SE-1.4,J2SE-1.5,JavaSE-1.6");
		properties.put("org.osgi.framework.system.packages",
				"com.ibm.icu.text,com.ibm.icu.util,javax.xml.parsers,org.xml.sax,org.xml.sax.ext,org.xml.sax.helpers,org.w3c.dom,javax.xml.transform,javax.xml.transform.dom,javax.xml.transform.stream");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);

		// the web tools' bridge from server runtimes to facet runtimes (a stand-in), registered as its bundle does
		File bridgeDir = new File(home, "plugins/org.eclipse.jst.server.core");
		new File(bridgeDir, "META-INF").mkdirs();
		Utils.writeToFile(new File(bridgeDir, "META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\n"
				+ "Bundle-SymbolicName: org.eclipse.jst.server.core;singleton:=true\nBundle-Version: 1.0.205\n", "UTF-8");
		Utils.writeToFile(new File(bridgeDir, "plugin.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?eclipse version=\"3.2\"?>\n<plugin>\n"
				+ "<extension point=\"org.eclipse.wst.common.project.facet.core.runtimeBridges\">\n<bridge id=\"org.eclipse.jst.server.core\" class=\""
				+ RuntimeBridge.class.getName() + "\"/>\n</extension>\n</plugin>\n", "UTF-8");
		context.installBundle("reference:" + bridgeDir.toURI()).start();

		// the plug-in's bundle: its own requirements (the workbench, the web tools' Tomcat and UI bundles) are not to
		// be had here, so the host gives it a bundle of its own name with its plugin.xml and files, and the classes
		// come from the class path
		File bundleDir = new File(home, "plugins/" + ElbedorPortalNodeSDKEclipsePlugin.PLUGIN_ID);
		new File(bundleDir, "META-INF").mkdirs();
		Utils.writeToFile(new File(bundleDir, "META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: "
				+ ElbedorPortalNodeSDKEclipsePlugin.PLUGIN_ID + ";singleton:=true\nBundle-Version: 4.7.0\n", "UTF-8");
		String[] files = { "plugin.xml", "misc/portletapp/.project", "misc/portletapp/portlet.xml", "misc/portletapp/elbedor-portlet.xml",
				"misc/portletapp/context.xml", "misc/portletapp/weblogic.xml", "misc/portletapp/portlettags.tld" };
		URL pluginLocation = ElbedorPortalNodeSDKEclipsePlugin.class.getProtectionDomain().getCodeSource().getLocation();
		for (int i = 0; i < files.length; i++) {
			URL file = pluginLocation.getPath().endsWith(".jar") ? new URL("jar:" + pluginLocation + "!/" + files[i]) : new URL(pluginLocation, files[i]);
			Utils.copyStream2Path(file.openStream(), new File(bundleDir, files[i]), true);
		}
		Bundle bundle = context.installBundle("reference:" + bundleDir.toURI());
		bundle.start();
		new ElbedorPortalNodeSDKEclipsePlugin().start(bundle.getBundleContext());
		new PreferenceInitializer().initializeDefaultPreferences();
		return home;
	}

	/**
	 * Makes an update file of a build: docs, the portal configuration, the shared libraries, the portal's war, a
	 * JDBC driver and a file that is not unpacked.
	 * @param dir folder
	 * @param name file name
	 * @return the file
	 * @throws IOException
	 */
	public static File makeBuild(File dir, String name) throws IOException {
		Map libs = new HashMap();
		libs.put("elbedor-portalnode-api.jar", "api");
		libs.put("log4j.jar", "log");
		Map war = new HashMap();
		war.put("WEB-INF/web.xml", "<web-app/>");
		war.put("index.html", "portal");
		Map build = new HashMap();
		build.put("documentation/html/index.html", "<html/>");
		build.put("sdk/elbedor/default.portal.xml", "<portal-configuration>\n\t<datasource-section>\n\t</datasource-section>\n</portal-configuration>\n");
		build.put("sdk/elbedor-portalnode-sharedlibs.zip", zip(libs));
		build.put("sdk/Portal.Node.war", zip(war));
		build.put("sdk/jdbc/mysql.jar", "jdbc");
		build.put("tools/unused.txt", "not unpacked");
		dir.mkdirs();
		File file = new File(dir, name);
		Utils.copyStream2Path(new ByteArrayInputStream(zip(build)), file, true);
		return file;
	}

	/**
	 * @param entries entry name to contents (String or byte[])
	 * @return a zip of the entries
	 * @throws IOException
	 */
	public static byte[] zip(Map entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(bytes);
		for (java.util.Iterator it = new java.util.TreeMap(entries).entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			out.putNextEntry(new ZipEntry(entry.getKey().toString()));
			out.write(entry.getValue() instanceof byte[] ? (byte[]) entry.getValue() : entry.getValue().toString().getBytes("UTF-8"));
		}
		out.close();
		return bytes.toByteArray();
	}

	/**
	 * Installs a feature whose data entry holds the given archives, as the update manager does, with the install
	 * handler of the plug-in's features.
	 * @param archives archives of the feature's data entry
	 * @throws Exception
	 */
	public static void installFeature(final File[] archives) throws Exception {
		final NonPluginEntry data = new NonPluginEntry();
		data.setIdentifier("sdk-data");
		Feature feature = new Feature();
		feature.setFeatureContentProvider(new FeatureContentProvider(archives[0].getParentFile().toURI().toURL()) {
			public ContentReference[] getNonPluginEntryArchiveReferences(INonPluginEntry entry, InstallMonitor monitor) {
				ContentReference[] references = new ContentReference[archives.length];
				for (int i = 0; i < archives.length; i++) {
					references[i] = new ContentReference(archives[i].getName(), archives[i]);
				}
				return references;
			}

			public ContentReference getFeatureManifestReference(InstallMonitor monitor) {
				return null;
			}

			public ContentReference[] getArchiveReferences(InstallMonitor monitor) {
				return new ContentReference[0];
			}

			public ContentReference[] getFeatureEntryArchiveReferences(InstallMonitor monitor) {
				return new ContentReference[0];
			}

			public ContentReference[] getPluginEntryArchiveReferences(IPluginEntry entry, InstallMonitor monitor) {
				return new ContentReference[0];
			}

			public ContentReference[] getFeatureEntryContentReferences(InstallMonitor monitor) {
				return new ContentReference[0];
			}

			public ContentReference[] getPluginEntryContentReferences(IPluginEntry entry, InstallMonitor monitor) {
				return new ContentReference[0];
			}

			public IVerifier getVerifier() {
				return null;
			}
		});
		FeatureInstallHandler handler = new FeatureInstallHandler();
		handler.initialize(IInstallHandler.HANDLER_ACTION_INSTALL, feature, null, null);
		handler.installInitiated();
		handler.nonPluginDataDownloaded(new INonPluginEntry[] { data }, null);
		handler.completeInstall(null);
		handler.installCompleted(true);
	}

	/**
	 * Creates (or overwrites) a file in the workspace, with its project and folders.
	 * @param path workspace path (project/folders/file)
	 * @param contents contents
	 * @return the file
	 * @throws Exception
	 */
	public static IFile workspaceFile(String path, InputStream contents) throws Exception {
		IPath ipath = new Path(path);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(ipath.segment(0));
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		for (int i = 2; i < ipath.segmentCount(); i++) {
			IFolder folder = project.getFolder(ipath.removeFirstSegments(1).uptoSegment(i - 1));
			if (!folder.exists()) {
				folder.create(true, true, null);
			}
		}
		IFile file = project.getFile(ipath.removeFirstSegments(1));
		if (file.exists()) {
			file.setContents(contents, true, false, null);
		} else {
			file.create(contents, true, null);
		}
		return file;
	}

	/**
	 * Runs the jobs and prints what they did.
	 * @param args [folder]
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? new File(args[0]) : File.createTempFile("pluginhost", ""));
		File store = ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath();

		// 1. the install handler copies the feature's archives into the update store
		File download = makeBuild(new File(home, "download"), "sdk-updatefile-" + BUILD + ".zip");
		installFeature(new File[] { download });
		System.out.println("update store " + store + ": " + Arrays.asList(store.list()));

		// 2. the update store's builds, the latest one unpacked
		System.out.println("builds: " + Arrays.asList(ElbedorPortalNodeSDKEclipsePlugin.getAvailableBuildNumbers()));
		String latest = ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber();
		File sharedLibs = ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsPath(latest);
		System.out.println("build " + latest + " unpacked: " + Arrays.asList(sharedLibs.getParentFile().list()) + ", shared libs "
				+ Arrays.asList(sharedLibs.list()));

		// 3. the Ant properties
		GPNAntPropertyValueProvider ant = new GPNAntPropertyValueProvider();
		String[] names = { "com.elbedor.portalnode.sdk.sharedlibs", "com.elbedor.portalnode.tomcat.sharedlibs", "com.elbedor.portalnode.tomcat60.sharedlibs" };
		for (int i = 0; i < names.length; i++) {
			System.out.println(names[i] + "=" + ant.getAntPropertyValue(names[i]));
		}

		// 4. the runtimes of the build and the SDK demo server, whose saved configuration gets the portal's files
		OnStartup.checkForServerRuntimes(false);
		OnStartup.checkSDKServer(null, false);
		IServer server = Utils.getServerByName(ElbedorPortalNodeSDKEclipsePlugin.SDK_DEMO_PORTAL);
		IFolder configuration = server.getServerConfiguration();
		System.out.println("runtime " + server.getRuntime().getName() + " at " + server.getRuntime().getLocation() + ", build "
				+ ElbedorPortalNodeSDKEclipsePlugin.getBuildNumberOfRuntime(server.getRuntime()));
		System.out.println("server " + server.getName() + ", configuration " + configuration.getLocation() + ": " + tree(configuration.getLocation().toFile(), ""));
		System.out.println("server.xml:\n" + Utils.getFileContents(configuration.getFile("server.xml")));
		System.out.println("portletapplications.xml:\n" + Utils.getFileContents(configuration.getFile(new Path("elbedor/portletapplications.xml"))));

		// publishing the server first writes the portal's licence, which needs an activation: refused here
		System.out.println("publish: " + status(server.publish(IServer.PUBLISH_FULL, null)) + "; license.key: "
				+ configuration.getFile(new Path("elbedor/license.key")).exists());

		// 5. the live help commands on the server's portal configuration and an application's elbedor-portlet.xml
		IFile portalXml = configuration.getFile(new Path("elbedor/default.portal.xml"));
		LiveHelpHandler liveHelp = new LiveHelpHandler();
		liveHelp.addDatasourceHandle(portalXml);
		liveHelp.addDatasource(portalXml);
		System.out.println(portalXml.getLocation() + ":\n" + Utils.getFileContents(portalXml));
		IFile elbedorPortletXml = workspaceFile("MyPortletapplication/WebContent/WEB-INF/elbedor-portlet.xml",
				new ByteArrayInputStream("<portlet-app xmlns=\"http://www.elbedor.com/elbedor-portlet-app\"/>".getBytes("UTF-8")));
		Utils.addTemplate(elbedorPortletXml, "MyViewPortlet", "file", "formplugin2", "LabelComponent", null,
				"${com.elbedor.portalnode.apps.MyPortletApp.path}/WEB-INF/templates/MyLabelTemplate.vm", null);
		System.out.println(elbedorPortletXml.getLocation() + ":\n" + Utils.getFileContents(elbedorPortletXml));

		// 6. publishing: the portal's war into the runtime, with the server's own files over it, and the web.xml of a
		// deployed portlet application
		File webapps = new File(home, "tomcat/webapps");
		webapps.mkdirs();
		File custom = configuration.getFolder("customwebapp").getLocation().toFile();
		Utils.writeToFile(new File(custom, "index.html"), "custom start page", "UTF-8");
		File deployedWar = new File(webapps, PortalNodeServerBehaviour.PORTALNODE_WAR);
		PortalNodeServerBehaviour.replaceFilesInPNWar(custom, new ZipFile(ElbedorPortalNodeSDKEclipsePlugin.getPortalNodeWarPath(latest)), deployedWar);
		System.out.println("published " + deployedWar + ": index.html = "
				+ new String(readEntry(deployedWar, "index.html"), "UTF-8"));
		File webXml = new File(webapps, "MyPortletapplication/WEB-INF/web.xml");
		Utils.writeToFile(webXml, "<web-app><display-name>My</display-name></web-app>", "UTF-8");
		ByteArrayOutputStream modified = new ByteArrayOutputStream();
		Utils.modifyWebXml("/MyPortletapplication", new FileInputStream(webXml), modified);
		Utils.copyStream2Path(new ByteArrayInputStream(modified.toByteArray()), webXml, true);
		System.out.println(webXml + ":\n" + Utils.getFileContents(webXml, "UTF-8"));

		// 7. the classpath container of a portlet application on the runtime of the latest build, as the Java tooling
		// resolves it
		IClasspathContainer container = libraryContainer("ContainerProject", server.getRuntime());
		System.out.println("container " + container.getPath() + " \"" + container.getDescription() + "\":");
		IClasspathEntry[] entries = container.getClasspathEntries();
		for (int i = 0; i < entries.length; i++) {
			System.out.println("  " + entries[i].getPath() + " source " + entries[i].getSourceAttachmentPath() + " "
					+ (entries[i].getExtraAttributes() == null ? null : Arrays.asList(entries[i].getExtraAttributes())));
		}

		ResourcesPlugin.getWorkspace().save(true, null);
		EclipseStarter.shutdown();
	}

	/**
	 * Creates a Java project whose primary runtime is the given server runtime and whose class path holds the
	 * library container that the facet of portlet applications adds, and asks the Java tooling for that container.
	 * @param name project name
	 * @param runtime server runtime
	 * @return the container
	 * @throws Exception
	 */
	public static IClasspathContainer libraryContainer(String name, org.eclipse.wst.server.core.IRuntime runtime) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		IProjectDescription description = project.getDescription();
		description.setNatureIds(new String[] { JavaCore.NATURE_ID });
		project.setDescription(description, null);
		IFacetedProject facetedProject = ProjectFacetsManager.create(project, true, null);
		org.eclipse.wst.common.project.facet.core.runtime.IRuntime facetRuntime = RuntimeManager.getRuntime(runtime.getName());
		facetedProject.setTargetedRuntimes(java.util.Collections.singleton(facetRuntime), null);
		facetedProject.setPrimaryRuntime(facetRuntime, null);
		IJavaProject javaProject = JavaCore.create(project);
		IPath path = new Path("com.elbedor.portalnode.libraries");
		javaProject.setRawClasspath(new IClasspathEntry[] { JavaCore.newContainerEntry(path) }, null);
		return JavaCore.getClasspathContainer(path, javaProject);
	}

	/**
	 * @param status status
	 * @return its messages, with those of its children
	 */
	public static String status(org.eclipse.core.runtime.IStatus status) {
		StringBuffer text = new StringBuffer(status.getMessage());
		org.eclipse.core.runtime.IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++) {
			text.append(" / ").append(status(children[i]));
		}
		return text.toString();
	}

	/**
	 * @param dir folder
	 * @param prefix path of the folder
	 * @return the files below the folder
	 */
	public static String tree(File dir, String prefix) {
		StringBuffer files = new StringBuffer();
		String[] names = dir.list();
		Arrays.sort(names);
		for (int i = 0; i < names.length; i++) {
			File file = new File(dir, names[i]);
			files.append(files.length() > 0 ? " " : "").append(file.isDirectory() ? tree(file, prefix + names[i] + "/") : prefix + names[i]);
		}
		return files.length() > 0 ? files.toString() : prefix;
	}

	/**
	 * @param zip zip file
	 * @param name entry
	 * @return the entry's bytes
	 * @throws IOException
	 */
	public static byte[] readEntry(File zip, String name) throws IOException {
		ZipFile file = new ZipFile(zip);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Utils.transferStreams(file.getInputStream(file.getEntry(name)), out);
			return out.toByteArray();
		} finally {
			file.close();
		}
	}
}
