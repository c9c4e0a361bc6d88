/*
 * For the server chosen in the server view, starts it and opens the portal in a browser through
 * Utils.startServerAndBrowser, passing the server's name. Without a selection it does nothing.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;

public class ShowPortalInBrowserAction extends AbstractPNServerAction {

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {
		if (selectedServer != null) {
			Utils.startServerAndBrowser(selectedServer.getName());
		}
	}

}
