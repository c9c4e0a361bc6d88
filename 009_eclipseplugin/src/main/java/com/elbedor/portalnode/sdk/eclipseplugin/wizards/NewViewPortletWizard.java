package com.elbedor.portalnode.sdk.eclipseplugin.wizards;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.wst.common.project.facet.core.FacetedProjectFramework;

/**
 * Wizard that creates a new ViewPortlet in a Elbedor portlet application:
 * it registers the portlet in the deployment descriptors and generates
 * a default view together with the views.properties file.
 */

public class NewViewPortletWizard extends Wizard implements INewWizard {
		/**
		 * project is set by init, which runs before addPages, and is handed to the page; doFinish
		 * later replaces it with the project chosen on the page.
		 */
		private NewViewPortletWizardPage page;
		private IProject project;

	public NewViewPortletWizard() {
		super();
		setNeedsProgressMonitor(true);
		setWindowTitle("New Elbedor Portal.Node ViewPortlet");
	}
	
	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		page = new NewViewPortletWizardPage(project);
		addPage(page);
	}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish() {
		final String portletName = page.getPortletName();
		final String viewName = page.getViewName();
		IRunnableWithProgress op = new IRunnableWithProgress() {
			// run() may only throw InvocationTargetException, so the CoreException from doFinish
			// is wrapped here and unwrapped again in performFinish to show its message.
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					doFinish(portletName, viewName, monitor);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// fork=true runs doFinish outside the UI thread, which is why doFinish must use
			// asyncExec/syncExec for any UI work; cancelable=false means the user cannot abort
			// halfway through the descriptor and file updates.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), "Error", realException.getMessage());
			return false;
		}
		return true;
	}
	
	private void doFinish(String portletName, String viewName, IProgressMonitor monitor) throws CoreException {

		// get the project
		project = page.getProject();
		// Builds a CoreException with the plugin id and the given message and cause.
		if (project == null) {
			throwCoreException("Could not determine project from the given selection");
		}
		
		try {
			// Six units of work, one per worked(1) below: deployment descriptor, elbedor
			// deployment descriptor, views folder, portlet views folder, view file and
			// views.properties.
			SubMonitor progress = SubMonitor.convert(monitor, "Creating ViewPortlet", 6);
			
			
			// generate portlet element in the deployment descriptor
			IFile deploymentDescriptor = Utils.getDeploymentDescriptor(project);
			Utils.addPortlet(deploymentDescriptor, portletName, "com.elbedor.portalnode.genericmodules.ViewPortlet", SubMonitor.convert(monitor));
			progress.worked(1);
			
			// generate ViewPortlet entry in elbedor deployment descriptor
			IFile elbedorDD = Utils.getElbedorDeploymentDescriptor(project);
			Utils.addViewPortletToElbedorDeploymentDescriptor(elbedorDD, portletName, monitor);
			progress.worked(1);
			
			// create the view folders
			IFolder webInfFolder = Utils.getProjectFolder(project, "WEB-INF");
			IFolder viewsFolder = webInfFolder.getFolder("views");
			if ( ! viewsFolder.exists() ) {
				viewsFolder.create(true, true, monitor);
			}
			progress.worked(1);
			IFolder portletViewsFolder = viewsFolder.getFolder(portletName);
			if ( ! portletViewsFolder.exists() ) {
				portletViewsFolder.create(true, true, monitor);
			}
			progress.worked(1);
			
			// create view file
			final IFile viewFile = portletViewsFolder.getFile(viewName + ".xml");
			// An existing view file with the same name is overwritten; KEEP_HISTORY keeps its
			// previous content in the local history.
			if ( ! viewFile.exists() ) {
				viewFile.create(Utils.getViewContent(viewName), IResource.FORCE, monitor);
			} else {
				viewFile.setContents(Utils.getViewContent(viewName), IResource.FORCE | IResource.KEEP_HISTORY, monitor);
			}
			progress.worked(1);
			
			// create the views.properties file
			IFile defaultViewFile = portletViewsFolder.getFile("views.properties");
			// Writes a one-line file naming the new view as the portlet's default, replacing any
			// existing views.properties.
			if ( ! defaultViewFile.exists() ) {
				defaultViewFile.create(getViewsPropertiesContent(viewName), IResource.FORCE, monitor);
			} else {
				defaultViewFile.setContents(getViewsPropertiesContent(viewName), IResource.FORCE | IResource.KEEP_HISTORY, monitor);
			}
			progress.worked(1);
			
			// open the created file
			getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					try {
						IDE.openEditor(page, viewFile, true);
					} catch (PartInitException e) {
					}
				}
			});
			
			// syncExec blocks the worker thread until the information dialog is closed, so
			// performFinish returns only after the user dismisses it.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				
				public void run() {
					MessageDialog md = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Elbedor Portal.Node ViewPortlet generated", null, 
							(new StringBuffer()).append("The ViewPortlet has been generated in the deployment descriptor file\n").
								append(Utils.getDeploymentDescriptor(project).getFullPath().toString()).append("\n").
								append("and the elbedor deployment descriptor file\n").
								append(Utils.getElbedorDeploymentDescriptor(project).getFullPath().toString()).append("\n").
							append("and the default view has been generated as\n").
								append(viewFile.getFullPath().toString()).append("\n\n").
							append("To finally see your ViewPortlet, you need still need to:").
								append("\n - place a <pnode> in your portletentities.xml file and add the portlet to a page (in the pages-section of the default.portal.xml file), when using portal pages").
								append("\n OR ").
								append("\n - place a <pnode> in your portal template file, when not using portal pages").
								toString(),
							MessageDialog.INFORMATION, 
							new String[] { IDialogConstants.OK_LABEL }, 
							0);
					md.open();
				}
			});
			
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			throwCoreException("Error while generating new ViewPortlet " + portletName, e);
		}
	}
	
	/**
	 * Example: viewName "new_view" gives "defaultview=new_view\n". The platform default charset is
	 * used; the page only accepts letters, digits and underscores for the name.
	 */
	private InputStream getViewsPropertiesContent(String viewName) {
		String contents = "defaultview=" + viewName + "\n";
		
		return new ByteArrayInputStream(contents.getBytes());
	}
	
	/**
	 * We will throw a CoreException with the given message
	 * @param message error mesage
	 * @throws CoreException
	 */
	private void throwCoreException(String message) throws CoreException {
		throwCoreException(message, null);
	}
	
	/**
	 * We will throw a CoreException
	 * @param message error message
	 * @param t cause
	 * @throws CoreException
	 */
	private void throwCoreException(String message, Throwable t) throws CoreException {
		IStatus status =
			new Status(IStatus.ERROR, "com.elbedor.portalnode.sdk.eclipseplugin", IStatus.OK, message, t);
		throw new CoreException(status);
	}

	/**
	 * We will accept the selection in the workbench to see if
	 * we can initialize from it.
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// project stays null on an empty selection, a non-project selection, a project without the
		// elbedor.app facet, or a failed facet check; the page then offers the portlet application
		// combo instead.
		if ( (selection == null) || (selection.isEmpty()) ) {
			return;
		}
		IProject selectedProject = Utils.getProjectFromSelection(selection);
		if (selectedProject != null) {
			try {
				if ( !FacetedProjectFramework.hasProjectFacet(selectedProject, "elbedor.app") ) {
					return;
				}
				project = selectedProject;
			} catch (CoreException e) {
				return;
			}
		}

	}
	
}
