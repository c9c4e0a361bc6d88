package com.elbedor.portalnode.sdk.eclipseplugin.preferences;

/**
 * Plugin preference constants
 */
public class PreferenceConstants {

	/**
	 * Preference key which signals if a shared libs were extracted from the
	 * plugin jar to the plugin directory
	 */
	public static final String EXTRACTED_SHARED_LIBS = "extracted_shared_libs";

	/**
	 * Preference key for the shared libs of the current build
	 */
	public static final String CURRENTBUILD_SHAREDLIBS = "currentbuild_shared_libs";

	/**
	 * These strings are the keys in the stored preferences. Changing one loses the values saved
	 * under the old key.
	 */
	public static final String LICENSE_KEY = "license_key";
	public static final String LICENSE_KEY_ASKAGAIN = "license_key_askagain";
	public static final String STARTED_WITH_UPDATE = "startedWithUpdate";
	public static final String SHOWED_UPDATE_MESSAGE = "shoedupdatemessage";
	/**
	 * SDKPreferencePage binds its two directory editors to these keys.
	 */
	public static final String TOMCAT_55_INSTALLDIR = "com.elbedor.sdk.tomcat55.installdir";
	public static final String TOMCAT_60_INSTALLDIR = "com.elbedor.sdk.tomcat60.installdir";
}
