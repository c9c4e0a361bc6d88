package com.elbedor.lib.license;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

/**
 * Checks the licence of the installation. The licence is the file license.key in the configuration
 * path: the serial, the licence and its signature, and optionally the licensed features, one per
 * line. A licence is only valid when its signature verifies with the product's verification key;
 * that key is not part of these sources, so every licence key counts as not verified and the
 * installation stays unlicensed. Without a valid licence the portal answers with the invalid
 * licence response.
 */
public final class LicenseChecker {

	private static NodeLogger logger = NodeLogger.getNodeLogger(LicenseChecker.class);

	/**
	 * minimum time between two reads of the licence key file while serving requests (ms)
	 */
	private final static long RECHECK_INTERVAL = 60000;

	/**
	 * the product the installation runs as
	 */
	private static Feature product = Feature.NONE;

	private static File licenseKeyFile;

	private static boolean autoActivation;

	private static boolean activationDialog;

	private static long lastCheck = 0;

	private static License license = new License(null, null, null);

	private static LicenseCheckResult result = new LicenseCheckResult(false, "");

	private LicenseChecker() {}

	/**
	 * Initialize the checker
	 * @param feature product the installation runs as
	 * @param keyFile the licence key file
	 * @param auto true to try automatic activation
	 * @param dialog true to answer browser requests with the activation dialog while unlicensed
	 */
	public static synchronized void init(Feature feature, File keyFile, boolean auto, boolean dialog) {
		product = feature != null ? feature : Feature.NONE;
		licenseKeyFile = keyFile;
		autoActivation = auto;
		activationDialog = dialog;
		lastCheck = 0;
	}

	/**
	 * Read and check the licence key file. While serving requests the file is read at most once a
	 * minute.
	 * @param initial true for the check at start
	 * @param request request (null at start)
	 * @param response response (null at start)
	 * @return true when the checker has answered the request itself (with the activation dialog)
	 */
	public static boolean doLicenseCheck(boolean initial, HttpServletRequest request, HttpServletResponse response) {
		synchronized (LicenseChecker.class) {
			long now = System.currentTimeMillis();
			if (initial || now - lastCheck >= RECHECK_INTERVAL) {
				lastCheck = now;
				result = checkKeyFile();
				if (initial) {
					logger.forceInfo("License check for " + product.getProductName() + ": "
							+ (result.isValid() ? "valid license, features {" + result.getFeatures() + "}" : "no valid license"));
					if (!result.isValid() && autoActivation) {
						logger.forceInfo("Automatic activation is not available: no license server can be reached.");
					}
				}
			}
		}
		if (!result.isValid() && activationDialog && request != null && response != null) {
			try {
				writeActivationDialog(response);
			} catch (IOException e) {
				logger.error("Error while writing the activation dialog", e);
			}
			return true;
		}
		return false;
	}

	/**
	 * Read the licence key file and check it
	 * @return result of the check
	 */
	private static LicenseCheckResult checkKeyFile() {
		if (licenseKeyFile == null || !licenseKeyFile.isFile()) {
			logger.error("License key file {" + (licenseKeyFile != null ? licenseKeyFile.getAbsolutePath() : null) + "} not found.");
			license = new License(null, null, null);
			return new LicenseCheckResult(false, "");
		}
		List<String> lines = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(licenseKeyFile));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line.trim());
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			logger.error("Error while reading license key file {" + licenseKeyFile.getAbsolutePath() + "}", e);
			return new LicenseCheckResult(false, "");
		}
		if (lines.size() < 3 || StringUtils.isEmpty(lines.get(0)) || StringUtils.isEmpty(lines.get(1)) || StringUtils.isEmpty(lines.get(2))) {
			logger.error("License key file {" + licenseKeyFile.getAbsolutePath() + "} is malformed: serial, license and signature expected.");
			return new LicenseCheckResult(false, "");
		}
		license = new License(lines.get(0), lines.get(1), lines.get(2));
		String features = lines.size() > 3 && !StringUtils.isEmpty(lines.get(3)) ? lines.get(3) : product.name();
		if (!verifySignature(license)) {
			logger.error("The signature of license {" + license.getSerial() + "} could not be verified.");
			return new LicenseCheckResult(false, features);
		}
		return new LicenseCheckResult(true, features);
	}

	/**
	 * Verify the signature of the licence. The product's verification key is not part of these
	 * sources, so no signature can be verified.
	 * @param license licence
	 * @return false
	 */
	private static boolean verifySignature(License license) {
		logger.error("No license verification key is available.");
		return false;
	}

	/**
	 * Answer a browser request with the activation dialog
	 */
	private static void writeActivationDialog(HttpServletResponse response) throws IOException {
		response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
		response.setContentType("text/html; charset=UTF-8");
		response.getWriter().println("<html><head><title>Activation</title></head><body><h1>"
				+ StringUtils.escapeXML(product.getProductName()) + " is not activated</h1><p>Place the license key file for the hardware checksum <b>"
				+ getHWChecksum(Feature.PNSDK == product) + "</b> as {" + StringUtils.escapeXML(licenseKeyFile != null ? licenseKeyFile.getAbsolutePath() : "license.key")
				+ "}.</p></body></html>");
	}

	/**
	 * @return true when a valid licence was found
	 */
	public static boolean isValidLicense() {
		return result.isValid();
	}

	/**
	 * @return true when the licence is valid and holds the feature the portal needs
	 */
	public static boolean allowAccess() {
		String required = getRequiredFeature();
		return result.isValid() && ("".equals(required) || result.containsFeature(Feature.valueOf(required)));
	}

	/**
	 * @return the feature needed to serve portal requests, "" for the SDK
	 */
	public static String getRequiredFeature() {
		return product == Feature.PNSDK ? "" : product.name();
	}

	public static LicenseCheckResult getLicenseCheckResult() {
		return result;
	}

	public static License getLicense() {
		return license;
	}

	/**
	 * Answer a browser request while the licence is invalid
	 * @param request request
	 * @param response response
	 * @throws IOException
	 */
	public static void handleInvalidLicense(HttpServletRequest request, HttpServletResponse response) throws IOException {
		logger.fatal("Request refused: " + product.getProductName() + " has no valid license.");
		response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, product.getProductName() + " has no valid license.");
	}

	/**
	 * Answer a request of the content server while the licence is invalid
	 * @param request request
	 * @param response response
	 * @throws IOException
	 */
	public static void handleInvalidLicenseServerResponse(HttpServletRequest request, HttpServletResponse response) throws IOException {
		logger.fatal("Content server request refused: no valid license.");
		response.sendError(HttpServletResponse.SC_FORBIDDEN, "No valid license.");
	}

	/**
	 * Get the checksum of this machine that a licence is bound to: the MD5 of its hardware addresses
	 * and, unless in SDK mode, its host name
	 * @param sdkMode true for the SDK
	 * @return checksum as hex digits
	 */
	public static String getHWChecksum(boolean sdkMode) {
		try {
			List<String> parts = new ArrayList<String>();
			for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements();) {
				byte[] address = e.nextElement().getHardwareAddress();
				if (address != null && address.length > 0) {
					parts.add(ObjectTransformer.encodeBinary(address));
				}
			}
			Collections.sort(parts);
			if (!sdkMode) {
				parts.add(InetAddress.getLocalHost().getHostName());
			}
			return StringUtils.md5(parts.toString());
		} catch (Exception e) {
			logger.error("Error while computing the hardware checksum", e);
			return "";
		}
	}

	/**
	 * The licence read from the key file
	 */
	public static class License implements Serializable {

		private static final long serialVersionUID = 1L;

		private String serial;

		private String license;

		private String signature;

		License(String serial, String license, String signature) {
			this.serial = serial;
			this.license = license;
			this.signature = signature;
		}

		public String getSerial() {
			return serial;
		}

		/**
		 * @return the licence, null when none was read
		 */
		public String getLicense() {
			return license;
		}
	}

	/**
	 * Result of the licence check
	 */
	public static class LicenseCheckResult {

		private boolean valid;

		private String features;

		LicenseCheckResult(boolean valid, String features) {
			this.valid = valid;
			this.features = features;
		}

		boolean isValid() {
			return valid;
		}

		/**
		 * @return the features of the licence, separated by commas
		 */
		public String getFeatures() {
			return features;
		}

		/**
		 * @param feature feature
		 * @return true when the licence is valid and holds the feature
		 */
		public boolean containsFeature(Feature feature) {
			return valid && feature != null && java.util.Arrays.asList(StringUtils.splitString(features, ",")).contains(feature.name());
		}
	}
}
