package com.elbedor.lib.etc;

import java.io.File;

import com.elbedor.lib.log.NodeLogger;

/**
 * Finds the directory of the portal configuration files.
 */
public final class PortalConfigurationHelper {

	/**
	 * system property that sets the configuration path
	 */
	private final static String PROPERTY_CONFIGPATH = "com.elbedor.portalnode.confpath";

	private PortalConfigurationHelper() {}

	/**
	 * Get the configuration path: the system property com.elbedor.portalnode.confpath, else
	 * ${catalina.home}/conf/elbedor/, else "". A non empty path ends with the file separator.
	 * @return configuration path
	 */
	public static String getConfigurationPath() {
		String path = System.getProperty(PROPERTY_CONFIGPATH);
		if (path == null || path.length() == 0) {
			String catalinaHome = System.getProperty("catalina.home");
			if (catalinaHome != null && catalinaHome.length() > 0) {
				return catalinaHome + File.separator + "conf" + File.separator + "elbedor" + File.separator;
			}
			return "";
		}
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}
		if (!new File(path).exists()) {
			NodeLogger.getNodeLogger(PortalConfigurationHelper.class).error(
					"The given portal configuration path in {" + PROPERTY_CONFIGPATH + "} does not exist. {" + path + "}");
		}
		return path;
	}
}
