/*
 * Binds the start-server-and-browse action to the SDK demo portal server by its fixed name.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

public class OpenSDKPortal extends StartServerAndLaunchBrowserAction {

	public OpenSDKPortal() {
		super("Elbedor Portal.Node SDK Demo Portal");
	}

	
	
}
