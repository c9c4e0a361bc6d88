/*
 * Prepares a project when the Portal.Node facet is installed: it copies portlet descriptors into
 * WEB-INF, adds the Portal.Node library container to the raw classpath, and places a context.xml
 * in META-INF and a weblogic.xml in WEB-INF. The two generated files get the project's context
 * path written in, but only when this step created them. Progress is reported in seven units, and
 * any failure other than a CoreException is wrapped in one.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public class PortalNodeFacetInstallDelegate implements IDelegate {

	public void execute(IProject project, IProjectFacetVersion fv,
			Object config, IProgressMonitor monitor) throws CoreException {
		// Seven units: one per descriptor, one for the classpath, two for context.xml, and two for
		// weblogic.xml on either branch.
		monitor.beginTask("", 7);
		try {
			// install portlet.xml and elbedor-portlet.xml
			IFolder webInf = Utils.getProjectFolder(project, "WEB-INF");
			Utils.copyFromPlugin(new Path("misc/portletapp/portlet.xml"),
					webInf.getFile("portlet.xml"), IResource.DEPTH_INFINITE);
			monitor.worked(1);
			Utils.copyFromPlugin(new Path("misc/portletapp/elbedor-portlet.xml"),
					webInf.getFile("elbedor-portlet.xml"), IResource.DEPTH_INFINITE);
			monitor.worked(1);

			// add classpath container
			IJavaProject javaProject = JavaCore.create(project);
			List<IClasspathEntry> cpEntries = new ArrayList<IClasspathEntry>();
			boolean pnLibrariesFound = false;
			Path pnLibrariesPath = new Path(
					"com.elbedor.portalnode.libraries");
			try {
				// The raw classpath is copied entry by entry while looking for an entry with the
				// container path.
				for (int i = 0; i < javaProject.getRawClasspath().length; i++) {
					IClasspathEntry classpathEntry = javaProject
							.getRawClasspath()[i];
					pnLibrariesFound = pnLibrariesFound || classpathEntry.getPath().equals(
							pnLibrariesPath);
					cpEntries.add(classpathEntry);
				}
			} catch (JavaModelException e) {
				throw e;
			}
			// Written only when the container is absent, so installing twice adds no duplicate
			// entry.
			if (!pnLibrariesFound) {
				cpEntries.add(JavaCore.newContainerEntry(pnLibrariesPath));

				javaProject.setRawClasspath(cpEntries.toArray(new IClasspathEntry[cpEntries.size()]),
						monitor);
			}
			monitor.worked(1);

			// install META-INF/context.xml
			IFolder metaInf = Utils.getProjectFolder(project, "META-INF");
			IFile contextXML = metaInf.getFile("context.xml");
			// Checked before the copy below, so the rewrite can tell a file this step created from
			// one the project already had.
			boolean contextXMLExisted = contextXML.exists();

			Utils.copyFromPlugin(new Path("misc/portletapp/context.xml"), contextXML,
					IResource.DEPTH_INFINITE);
			monitor.worked(1);

			// Every path attribute is replaced; with a context path of myapp, path="/old" becomes
			// path="/myapp".
			if (!contextXMLExisted) {
				// change path property in context.xml according to project
				// properties (if we have just created the file)
				contextXML.setContents(new ByteArrayInputStream(
						Utils.getFileContents(contextXML).replaceAll(
								"path=\"[^\"]*\"",
								"path=\"/"
										+ Utils.getContextPath(project) + "\"")
								.getBytes("UTF-8")), true, false, monitor);
			}
			monitor.worked(1);

			// add weblogic.xml to project for Deployment to Weblogic servers
			IFile weblogicXML = webInf.getFile("weblogic.xml");
			// An existing weblogic.xml is left untouched and its two progress units are counted at
			// once.
			if (!weblogicXML.exists()) {
				Utils.copyFromPlugin(new Path("misc/portletapp/weblogic.xml"), weblogicXML,
						IResource.DEPTH_INFINITE);
				monitor.worked(1);
				// Every CONTEXTROOT token becomes the context path with no leading slash, unlike
				// the path attribute in context.xml.
				weblogicXML
						.setContents(
								new ByteArrayInputStream(Utils.getFileContents(
										weblogicXML).replaceAll(
										"CONTEXTROOT",
										Utils.getContextPath(project))
										.getBytes("UTF-8")), true, false,
								monitor);

				monitor.worked(1);
			} else {
				monitor.worked(2);
			}
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			// Other exceptions, such as the checked encoding exception from getBytes, are wrapped
			// so callers only see CoreException.
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin
					.createErrorStatus("Error while installing the facet", e));
		} finally {
			// Runs on every path, so the monitor is always closed.
			monitor.done();
		}
	}

}
