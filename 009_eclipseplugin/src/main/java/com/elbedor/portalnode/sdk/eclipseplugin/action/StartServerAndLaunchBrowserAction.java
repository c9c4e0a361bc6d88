/*
 * Base action for subclasses that each fix one server name. The constructor closes the welcome
 * intro and keeps the name. run passes the name to Utils.startServerAndBrowser, which starts that
 * server and opens the browser. Selection changes are ignored, so the target never changes after
 * construction.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.util.logging.Logger;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.intro.IIntroPart;

public abstract class StartServerAndLaunchBrowserAction implements
		IActionDelegate {

	/**
	 * Fixed by the subclass constructor and used unchanged on every run.
	 */
	private String serverName;

	/**
	 * One logger shared by all subclasses.
	 */
	private static Logger logger = Logger.getLogger(StartServerAndLaunchBrowserAction.class.getName());

	public StartServerAndLaunchBrowserAction(String serverName) {
		// The intro closes when the delegate is created, before run is ever called.
		IIntroPart part = PlatformUI.getWorkbench().getIntroManager().getIntro();

		PlatformUI.getWorkbench().getIntroManager().closeIntro(part);
		this.serverName = serverName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Logged at FINEST, so it only appears with the most detailed logging.
		logger.finest("Launching server ...");
		Utils.startServerAndBrowser(serverName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {

	}
	
}
