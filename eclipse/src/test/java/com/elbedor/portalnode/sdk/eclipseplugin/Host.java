package com.elbedor.portalnode.sdk.eclipseplugin;


import java.io.File;

/**
 * The host the tests share (one framework a process).
 */
public class Host {

	/**
	 * @return the folder of the running host
	 * @throws Exception
	 */
	public static File start() throws Exception {
		return PluginHost.start(new File("target/plugin-host"));
	}
}
