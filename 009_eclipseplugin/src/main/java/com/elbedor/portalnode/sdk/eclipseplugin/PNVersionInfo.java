package com.elbedor.portalnode.sdk.eclipseplugin;

public class PNVersionInfo {
	
	public static String VERSION = "4.7.0";
	public static String BUILD = "20150917-115554_20150917-115554";
	public static String UPDATESTORE = "pn_updates";

	/**
	 * Only the part of BUILD before the first underscore is parsed, and it must be a plain decimal
	 * int.
	 */
	public static int getBuildNumber() {
		String[] b = BUILD.split("_");
		return Integer.parseInt(b[0]);
	}
	
}
