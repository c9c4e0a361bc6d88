/*
 * Binds the start-server-and-browse action to the enterprise portal server by its fixed name.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

public class OpenGEPPortal extends StartServerAndLaunchBrowserAction {

	public OpenGEPPortal() {
		super("Elbedor Enterprise Portal");
	}

	
	
}
