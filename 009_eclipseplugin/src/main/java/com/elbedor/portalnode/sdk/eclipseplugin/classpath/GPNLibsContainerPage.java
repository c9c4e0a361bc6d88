package com.elbedor.portalnode.sdk.eclipseplugin.classpath;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.wizards.IClasspathContainerPage;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Eclipse container page which displays simple information dialog. This page
 * can be used from the context menu of a project, which has no Javabuild path
 * dependency with GentisPortalNodeClasspathContainer.
 */
public class GPNLibsContainerPage extends NewElementWizardPage implements IClasspathContainerPage {

	/**
	 * The current container entry for Portal.Node
	 */
	private IClasspathEntry containerEntry;

	/** Classpath entry of the current container */
	private IClasspathEntry currentContainerEntry;

    /**
     * Logger
     */
	private static Logger logger = Logger.getLogger(GPNLibsContainerPage.class.getName());

	/**
	 * Creates a container page with a classpath container for GentisPortalNode
	 * container.
	 */
	public GPNLibsContainerPage() {
		super("GPNLibsContainerPage");
		setTitle("Elbedor Portal.Node Shared Libs");
		// Both fields start with the ID/CURRENT entry. currentContainerEntry keeps it as the
		// fallback for when setSelection stores null.
		this.containerEntry = this.currentContainerEntry = JavaCore.newContainerEntry(new Path(
				GPNLibsContainerInitializer.GPN_LIBS_CONTAINER_ID).append(
				GPNLibsContainerInitializer.CURRENT_BUILD_VERSION));
	}

	/**
	 * Gets placeholder project. A place holder is needed during plugin
	 * configuration, as the api will assume there is a project, but one need
	 * not be created.
	 * 
	 * @return dummy IJavaProject
	 */
	public static IJavaProject getPlaceholderProject() {
		// This picks the first project name that does not exist: "####internal", then
		// "####internal1", "####internal11", and so on. Only a handle is returned, and the project
		// itself is not created.
		String name = "####internal";
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		while (true) {
			IProject project = root.getProject(name);
			if (!project.exists()) {
				return JavaCore.create(project);
			}
			name += '1';
		}
	}

	/**
	 * Called if this page is taking over. Last call to put value in classpath
	 */
	public boolean finish() {
		try { // reset the container of the placeholder project
			// setSelection may have stored null, so fall back to the default entry before calling
			// getPath below.
			if (containerEntry == null) {
				containerEntry = currentContainerEntry;
			}
			IJavaProject[] javaProjects = { getPlaceholderProject() };
			// The only project passed is the placeholder, paired with a null container, so real
			// workspace projects are not touched by this call.
			IClasspathContainer[] containers = { null };
			JavaCore.setClasspathContainer(containerEntry.getPath(), javaProjects, containers, null);
		} catch (JavaModelException e) {
			logger.log(Level.SEVERE, "Error while setting classpath container", e);
		}
		// Returns true even when setting the container failed, so the page never blocks finishing.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jdt.ui.wizards.IClasspathContainerPage#getSelection()
	 */
	public IClasspathEntry getSelection() {
		return containerEntry;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jdt.ui.wizards.IClasspathContainerPage#setSelection(org.eclipse.jdt.core.IClasspathEntry)
	 */
	public void setSelection(IClasspathEntry containerEntry) {
		this.containerEntry = containerEntry;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout());
		Label l = new Label(c, SWT.NONE);
		l.setText("Adds the latest Elbedor Portal.Node libraries to the classpath.");
		setControl(c);
	}
}
