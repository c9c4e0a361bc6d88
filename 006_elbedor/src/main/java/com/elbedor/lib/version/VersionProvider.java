package com.elbedor.lib.version;

import com.elbedor.lib.license.Feature;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;

/**
 * Gives the version of the products. The portal products (Portal.Node, its SDK and the Portal
 * Connector WebService) have the version class com.elbedor.portalnode.version.Version.
 */
public final class VersionProvider {

	private final static String PORTAL_VERSION_CLASS = "com.elbedor.portalnode.version.Version";

	private VersionProvider() {}

	/**
	 * @return version of the product the portal runs as (the portal, PN, while the licence checker knows no
	 *         product yet: the portal servlet logs its version before it initializes the checker)
	 */
	public static AbstractVersion getVersion() {
		String required = LicenseChecker.getRequiredFeature();
		Feature feature = "".equals(required) ? Feature.PNSDK : Feature.valueOf(required);
		return getVersion(feature == Feature.NONE ? Feature.PN : feature);
	}

	/**
	 * @param feature product
	 * @return version of the product, null when it has no version class here
	 */
	public static AbstractVersion getVersion(Feature feature) {
		if (feature != Feature.PN && feature != Feature.PNSDK && feature != Feature.PCWS) {
			return null;
		}
		try {
			AbstractVersion version = (AbstractVersion) Class.forName(PORTAL_VERSION_CLASS).newInstance();
			version.setProductName(feature.getProductName());
			return version;
		} catch (Exception e) {
			NodeLogger.getNodeLogger(VersionProvider.class).error("Error while creating version information", e);
			return null;
		}
	}
}
