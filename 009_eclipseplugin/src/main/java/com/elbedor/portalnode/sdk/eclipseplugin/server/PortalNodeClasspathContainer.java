/*
 * Supplies the jar libraries of a Portal.Node build to a Java project as one classpath container.
 * The build is found through the project's primary faceted runtime: a build number is stored in
 * plugin preferences under that runtime's id, and the plugin maps it to a shared libs directory
 * and a base directory. Each jar found there becomes a library entry; the API jar gets a javadoc
 * location and the portlet 2.0 jar a source attachment, both under the base directory. The
 * container path matches the one the facet install and uninstall delegates add and remove.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathAttribute;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.core.ClasspathAttribute;
import org.eclipse.jdt.internal.core.ClasspathEntry;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;

public class PortalNodeClasspathContainer implements IClasspathContainer {

	/**
	 * The Java project whose faceted runtime picks the build; also used to name the project in the
	 * log when entries cannot be built.
	 */
	private final IJavaProject project;

	private final Logger logger = Logger.getLogger(PortalNodeClasspathContainer.class.getName());

	/**
	 * Compared with file names exactly; only this jar receives the javadoc attribute.
	 */
	private static final String PORTALNODE_API_JAR = "elbedor-portalnode-api.jar";
	private static final String PORTLET2_JAR_COMPL = "portlet_20_Java14compliant.jar";
	/**
	 * Only this jar, not the Java 1.4 compliant one, gets the source zip attached.
	 */
	private static final String PORTLET2_JAR = "portlet_20.jar";
	
	// Compile = required libraries
	private static final String[] PN_COMPILE_LIBS = new String[] {
			PORTALNODE_API_JAR, "log4j.jar" };
	
	private static final String[] PN_OPTIONAL_COMPILE_LIBS = new String[] {
		"portlet.jar", PORTLET2_JAR_COMPL, PORTLET2_JAR, "xercesImpl.jar",
		"commons-httpclient-3.0.1.jar", "commons-logging-1.0.4.jar", "commons-logging-1.1.jar", "ldap.jar"
	};

	/**
	 * @param project
	 *            The java project for which this container is targeted
	 */
	public PortalNodeClasspathContainer(IJavaProject project) {
		this.project = project;
	}

	/**
	 * Returns a library entry for every jar file in the shared libs directory
	 * of the build used by the project's primary runtime.
	 * <p/>
	 * {@inheritDoc}
	 */
	public IClasspathEntry[] getClasspathEntries() {
		try {
			IFacetedProject facetedProject = ProjectFacetsManager.create(project
					.getProject());
			IRuntime runtime = facetedProject.getPrimaryRuntime();
			ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin
					.getDefault();
			// The key is the runtime's id property plus ".buildnr", so a runtime with id "pn"
			// reads the preference "pn.buildnr".
			String buildNr = plugin.getPluginPreferences().getString(
					runtime.getProperty("id") + ".buildnr");

			File sharedLibsPath = ElbedorPortalNodeSDKEclipsePlugin
					.getSharedLibsPath(buildNr);
			File basePath = ElbedorPortalNodeSDKEclipsePlugin
					.getBasePathForBuild(buildNr);

			// Only files whose names end in ".jar" are taken, in the order the file system lists
			// them.
			File[] pnSharedLibs = sharedLibsPath
					.listFiles(new FileFilter() {
						public boolean accept(File pathname) {
							return pathname.getName().endsWith(".jar");
						}
					});

			List<IClasspathEntry> classpathEntries = new Vector<IClasspathEntry>(
					pnSharedLibs.length);

			for (int i = 0; i < pnSharedLibs.length; i++) {
				File entryFile = pnSharedLibs[i];
				IClasspathAttribute[] attrs = null;
				IPath sourceAttachmentPath = null;

				if (PORTALNODE_API_JAR.equals(entryFile.getName())) {
					String javadocURI = new File(basePath,
							"documentation/html").toURI().toString();
					attrs = new IClasspathAttribute[] { new ClasspathAttribute(
							"javadoc_location", javadocURI) };
				} else if (PORTLET2_JAR.equals(entryFile.getName())) {
					// No attributes are set on this branch, so this jar carries its source zip but
					// no javadoc location.
					sourceAttachmentPath = new Path(new File(basePath, "src/portlet-2_0_java14.zip").getAbsolutePath());
				} else {
					attrs = new IClasspathAttribute[] {};
				}

				// Entries are not exported, so projects that depend on this one do not get these
				// libraries through it.
				classpathEntries.add(JavaCore.newLibraryEntry(new Path(
						entryFile.getAbsolutePath()), sourceAttachmentPath, null, ClasspathEntry.NO_ACCESS_RULES, attrs,
						false));
			}

			return classpathEntries.toArray(new IClasspathEntry[classpathEntries.size()]);
		} catch (Exception e) {
			// Any failure, such as a project with no primary runtime or a shared libs path that is
			// not a directory, ends here; the empty array leaves the container with no libraries
			// instead of an error.
			String projectName = "[project not set]";
			if (project != null) {
				IProject underlyingProject = project.getProject();
				if (underlyingProject != null) {
					projectName = underlyingProject.getName();
				}
			}
			logger.log(
							Level.SEVERE,
							"Error while getting classpath entries for "
									+ projectName, e);
			return new IClasspathEntry[0];
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return "Elbedor Portal.Node Application Libraries";
	}

	/**
	 * {@inheritDoc}
	 */
	public int getKind() {
		// Marks these as application libraries rather than system or default system libraries.
		return K_APPLICATION;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPath getPath() {
		// Must equal the container path that both facet delegates look for in the raw classpath.
		return new Path("com.elbedor.portalnode.libraries");
	}

}
