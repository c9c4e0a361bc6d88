/*
 * Window action that, whenever it is run, calls OnStartup.doCheckSDKEnvironment with true,
 * regardless of the current selection. The window's shell is kept from init until dispose.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import com.elbedor.portalnode.sdk.eclipseplugin.OnStartup;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ResetInstallationAction implements IWorkbenchWindowActionDelegate {

	/**
	 * Set from the window in init and reset to null in dispose.
	 */
	Shell shell;
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
		shell = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		shell = window.getShell();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Static call with true, made the same way each time the action runs.
		OnStartup.doCheckSDKEnvironment(true);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
