package com.elbedor.portalnode.sdk.eclipseplugin.action;

import org.eclipse.swt.program.Program;

/**
 * Shows a URL in the system's browser.
 */
public class BrowserControl {

	/**
	 * Opens the URL with the program the system has for it.
	 * @param url url
	 * @return true if a program was started
	 */
	public static boolean displayURL(String url) {
		return Program.launch(url);
	}
}
