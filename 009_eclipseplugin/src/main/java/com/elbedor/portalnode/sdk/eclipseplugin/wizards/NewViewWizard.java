/*
 * Eclipse calls init with the selection, then addPages builds the single page from it, so init
 * must come first. When the user finishes, performFinish takes the view folder and view name from
 * that page and creates the folder if it is missing. It then writes <name>.xml with the content
 * from Utils.getViewContent, stores the chosen portlet in the plug-in's preferences and opens the
 * new file in an editor.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.wizards;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Wizard that adds a view to an existing ViewPortlet: it writes &lt;view&gt;.xml into the portlet's view folder and
 * opens it.
 */
public class NewViewWizard extends Wizard implements INewWizard {

	private static Logger logger = Logger.getLogger(NewViewWizard.class.getName());

	private NewViewWizardPage page;

	private ISelection selection;

	/**
	 * Create the wizard
	 */
	public NewViewWizard() {
		super();
		setNeedsProgressMonitor(true);
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Kept only so addPages can give it to the page.
		this.selection = selection;
	}

	public void addPages() {
		page = new NewViewWizardPage(selection);
		addPage(page);
	}

	public boolean performFinish() {
		try {
			IFolder viewFolder = page.getViewBaseDir();
			if (!viewFolder.exists()) {
				// Creating the folder first is needed because the file is created inside it.
				viewFolder.create(true, true, null);
			}
			final IFile viewFile = viewFolder.getFile(page.getViewName() + ".xml");
			// If a file with this name already exists, this throws a CoreException; the catch
			// below then shows the error and keeps the wizard open.
			viewFile.create(Utils.getViewContent(page.getViewName()), IResource.FORCE, null);

			ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
			plugin.getPluginPreferences().setValue("newviewwizard.lastportlet", page.getViewPortlet());
			// Saving at once writes the preference to disk rather than leaving it only in memory.
			plugin.savePluginPreferences();

			IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), viewFile, true);
			return true;
		} catch (PartInitException e) {
			return true;
		} catch (CoreException e) {
			logger.log(Level.SEVERE, "Error while creating the view", e);
			MessageDialog.openError(getShell(), "Error", e.getMessage());
			// Returning false keeps the wizard open so the user can change the input.
			return false;
		}
	}
}
