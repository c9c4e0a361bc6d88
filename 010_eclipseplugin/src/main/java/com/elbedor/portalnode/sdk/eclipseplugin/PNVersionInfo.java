package com.elbedor.portalnode.sdk.eclipseplugin;

public class PNVersionInfo {
	public static String VERSION = "4.9.0";
	public static String BUILD = "20220110-155530_20220110-155530";
	public static String UPDATESTORE = "pn_updates";
	
	public static int getBuildNumber() {
		String[] parts = BUILD.split("_");
		
		// Only the date before the first dash of the first underscore-separated part of BUILD is parsed.
		return Integer.parseInt(parts[0].split("-")[0]);
	}
}
