package com.elbedor.portalnode.sdk.eclipseplugin;

public class PNVersionInfo {
	
	public static String VERSION = "4.7.0";
	public static String BUILD = "20150917-115554_20150917-115554";
	public static String UPDATESTORE = "pn_updates";

	/**
	 * Only the date of BUILD, the part before the first underscore up to its first dash, is parsed.
	 */
	public static int getBuildNumber() {
		String[] parts = BUILD.split("_");
		return Integer.parseInt(parts[0].split("-")[0]);
	}
	
}
