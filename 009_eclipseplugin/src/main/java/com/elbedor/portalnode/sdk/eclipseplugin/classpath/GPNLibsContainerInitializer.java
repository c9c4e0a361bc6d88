package com.elbedor.portalnode.sdk.eclipseplugin.classpath;

import com.elbedor.portalnode.sdk.eclipseplugin.server.PortalNodeClasspathContainer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Classpath container initializer for the GentisPortalNode lib container
 * GentisPortalNodeClasspathContainer. (holds all the GentisPortalNode
 * binaries from external directory).
 */
public class GPNLibsContainerInitializer extends ClasspathContainerInitializer {

	/** Holds the current build version string */
	public final static String CURRENT_BUILD_VERSION = "CURRENT";

	/** Holds the ID of the GPN libs container */
	public final static String GPN_LIBS_CONTAINER_ID = "com.elbedor.portalnode.sdk.eclipseplugin.GPN_LIBS_CONTAINER";

	/**
	 * The classpath container class that just holds the eclipse information
	 * for the classpath.
	 */
	private static class GPNLibsContainer implements IClasspathContainer {

		private IClasspathEntry[] entries;
		private IPath path;

		/**
		 * Create a new container. No entries are added.
		 */
		public GPNLibsContainer() {
		}

		public IClasspathEntry[] getClasspathEntries() {
			return null;
		}

		public String getDescription() {
			return "GPN Shared libraries.";
		}

		public int getKind() {
			return K_APPLICATION;
		}

		public IPath getPath() {
			return null;
		}
	}

	/**
	 * Create a new initializer
	 */
	public GPNLibsContainerInitializer() {
		super();
	}

	/**
	 * Create the container when the classpath is refreshed.
	 */
	public void initialize(IPath containerPath, IJavaProject project) throws CoreException {

		// Paths that fail the check are ignored, and no container is set for them.
		if (isValidGPNLibsContainer(containerPath)) {
			// A new container is created for each request and bound only to the requesting
			// project.
			PortalNodeClasspathContainer container = new PortalNodeClasspathContainer(project);
			JavaCore.setClasspathContainer(containerPath, new IJavaProject[] { project },
					new IClasspathContainer[] { container }, null);
		}

	}

	/**
	 * Checks if the given path is a valid GPN libs container path. (First path
	 * segment is {@value #GPN_LIBS_CONTAINER_ID}, has a path segment count of 2.
	 * The second path segment can be some build number or {@value #CURRENT_BUILD_VERSION}.
	 * @param containerPath path to the libs container.
	 * @return true if the given path is a valid (GPN libs container)
	 */
	private boolean isValidGPNLibsContainer(IPath containerPath) {
		// A path is valid only with exactly two segments whose first is the container ID. The
		// second segment is never inspected, so a build number and CURRENT are both accepted. For
		// example, GPN_LIBS_CONTAINER_ID/CURRENT passes, but the ID alone (one segment) fails.
		boolean valid = true;
		if (containerPath != null && containerPath.equals(new PortalNodeClasspathContainer(null).getPath())) {
			// the path the facet install delegate adds
			valid = true;
		} else if (containerPath == null || containerPath.segmentCount() != 2) {
			valid = false;
		} else if (!GPN_LIBS_CONTAINER_ID.equals(containerPath.segment(0))) {
			valid = false;
		}
		return valid;
	}
}
