package com.elbedor.portalnode.sdk.eclipseplugin.action;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.wst.server.core.IServer;

/**
 * Base of the actions offered on a portal server: keeps the server that is selected.
 */
public abstract class AbstractPNServerAction implements IObjectActionDelegate {

	/**
	 * the selected server, or null
	 */
	protected IServer selectedServer;

	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		selectedServer = null;
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof IServer) {
				selectedServer = (IServer) element;
			} else if (element instanceof IAdaptable) {
				selectedServer = (IServer) ((IAdaptable) element).getAdapter(IServer.class);
			}
		}
		action.setEnabled(selectedServer != null);
	}
}
