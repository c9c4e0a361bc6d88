/*
 * Opens a URL in a browser. launchBrowser first tries BrowserControl on a new thread. When that
 * returns false or throws, it falls back to Eclipse's external browser support, run asynchronously
 * on the UI thread. run opens the local portal address.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

/**
 * Action to launch a web browser
 */
public class LaunchBrowser extends Action {

	/**
	 * Launch the external browser using the eclipse browser support
	 * @param url url
	 */
	protected static void launchEclipseBrowser(final String url) {
		// Called from the worker thread, so asyncExec returns at once and the workbench is touched
		// only on the UI thread.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				Logger logger = Logger.getLogger(LaunchBrowser.class.getName());
				logger.log(Level.FINE, "Unable to display URL using 'BrowserControl' class, trying eclipse built-in method.");
				try {
					IWorkbench workbench = PlatformUI.getWorkbench();
					// These FINE messages record the concrete workbench, browser support and
					// browser classes for diagnosis.
					logger.fine(new StringBuffer("Workbench: {").append(workbench.getClass().getName()).append("} {").append(workbench.toString()).append("}").toString());

					IWorkbenchBrowserSupport browserSupport = workbench.getBrowserSupport();
					logger.fine(new StringBuffer("BrowserSupport: {").append(browserSupport.getClass().getName()).append("} {").append(browserSupport.toString()).append("}").toString());

					IWebBrowser webBrowser = browserSupport.getExternalBrowser();
					logger.fine(new StringBuffer("WebBrowser: {").append(webBrowser.getClass().getName()).append("} {").append(webBrowser.toString()).append("}").toString());
					logger.fine(new StringBuffer("Browser ID: {").append(webBrowser.getId()).append("}").toString());

					// A malformed URL and a browser that cannot open are both logged as SEVERE;
					// there is no further fallback.
					webBrowser.openURL(new URL(url));
					logger.fine("Opened Browser.");
				} catch (PartInitException e) {
					logger.log(Level.SEVERE, "Error while trying to launch browser", e);
				} catch (MalformedURLException e) {
					logger.log(Level.SEVERE, "Error while trying to launch browser", e);
				}
			}
		});
	}

	/**
	 * Launch the system browser
	 * @param url url
	 */
	public static void launchBrowser(final String url) {
		// A separate thread keeps the caller from blocking while the system browser starts.
		new Thread() {
			public void run() {
				boolean displayedURL = false;

				try {
					displayedURL = BrowserControl.displayURL(url);
				} catch (Exception e) {
					Logger.getLogger(LaunchBrowser.class.getName()).log(Level.SEVERE, "Error while trying to launch browser", e);
				}
				// displayedURL stays false when BrowserControl throws, so the Eclipse fallback
				// covers both failure and exception.
				if (!displayedURL) {
					launchEclipseBrowser(url);
				}
			}
		}.start();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The address is fixed: the local host on port 42880.
		launchBrowser("http://localhost:42880/Portal.Node");
	}
}
