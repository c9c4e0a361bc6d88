/*
 * For the server chosen in the server view, finds its portlet entities file and opens an editing
 * dialog for it on the UI thread. setActivePart does nothing; the selection comes from the
 * inherited selectedServer field.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import com.elbedor.portalnode.sdk.eclipseplugin.dialogs.EditEntitiesDialog;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class EditPortletEntitiesAction extends AbstractPNServerAction {

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {
		// With nothing selected the action does nothing.
		if (selectedServer != null) {
			final IFile portletEntitiesFile = Utils
					.getPortletEntitiesFile(selectedServer);
			// syncExec runs the dialog on the UI thread and returns only after the runnable
			// finishes.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					EditEntitiesDialog editEntitiesDialog = new EditEntitiesDialog(
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							selectedServer.getName(), 
							portletEntitiesFile);
					editEntitiesDialog.open();
				}

			});

		}
	}

}
