/*
 * Removes the Portal.Node library container from a project's raw classpath when the facet is
 * uninstalled, keeping every other entry in its order and writing the classpath back only when the
 * container entry was present.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public class PortalNodeFacetUnInstallDelegate implements IDelegate {

	public void execute(IProject project, IProjectFacetVersion fv,
			Object config, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", 1);
		// remove classpath container
		IJavaProject javaProject = JavaCore.create(project);
		List<IClasspathEntry> cpEntries = new ArrayList<IClasspathEntry>();
		boolean pnLibrariesFound = false;
		Path pnLibrariesPath = new Path(
				"com.elbedor.portalnode.libraries");
		try {
			for (int i = 0; i < javaProject.getRawClasspath().length; i++) {
				IClasspathEntry classpathEntry = javaProject
						.getRawClasspath()[i];
				// Uses the same container path the install delegate adds; every matching entry is
				// dropped.
				if (classpathEntry.getPath().equals(pnLibrariesPath)) {
					pnLibrariesFound = true;
				} else {
					cpEntries.add(classpathEntry);
				}
			}
		} catch (JavaModelException e) {
			e.printStackTrace();
		}
		// Without a match the classpath is not rewritten at all.
		if (pnLibrariesFound) {
			javaProject.setRawClasspath(cpEntries.toArray(new IClasspathEntry[cpEntries.size()]), monitor);
		}
		monitor.worked(1);
	}
}
