package com.elbedor.portalnode.sdk.eclipseplugin;

/**
 * Runs the startup's steps that set up the runtimes and the SDK demo server, for tests in other packages.
 */
public class OnStartupAccess {

	/**
	 * @throws Exception
	 */
	public static void checkForServerRuntimes() throws Exception {
		OnStartup.checkForServerRuntimes(false);
	}

	/**
	 * @throws Exception
	 */
	public static void checkSDKServer() throws Exception {
		OnStartup.checkSDKServer(null, false);
	}
}
