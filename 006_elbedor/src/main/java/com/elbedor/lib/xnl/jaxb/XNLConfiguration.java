package com.elbedor.lib.xnl.jaxb;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xnl.jaxb.impl.JAXBconfigurationTypeImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.xml.sax.InputSource;

/**
 * Configuration read from an XNL server. Each package with a key is fetched again as its own
 * sub-configuration, which recursively does the same.
 */
public class XNLConfiguration extends JAXBconfigurationTypeImpl {

	protected Map subConfigurations = new HashMap();

	public final static String JAXB_CONTEXT = "com.elbedor.lib.xnl.jaxb";

	protected boolean initialized = false;

	protected String packageName;

	protected String xnlURL;

	protected static HttpClient httpClient = null;
	static {
		// One pooled client serves all reads, capped at 10 connections in total.
		MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
		HttpConnectionManagerParams params = connectionManager.getParams();
		params.setIntParameter(HttpConnectionManagerParams.MAX_TOTAL_CONNECTIONS, 10);
		connectionManager.setParams(params);
		httpClient = new HttpClient(connectionManager);
	}

	/**
	 * Get the NodeLogger
	 */
	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLConfiguration.class);

	public void init(String xnlURL, String packageName) throws NodeException {
		// Repeat calls are ignored, even with different arguments.
		if (initialized) {
			return;
		}

		this.xnlURL = xnlURL;
		this.packageName = packageName;

		if (isSetPackages()) {
			JAXBpackagesType packages = this.getPackages();

			if (packages.isSetPackage()) {
				JAXBpackageType[] packageArray = packages.getPackage();

				for (int i = 0; i < packageArray.length; i++) {
					if (packageArray[i].isSetKey()) {
						String key = packageArray[i].getKey();

						if (logger.isDebugEnabled()) {
							logger.debug("Found subpackage {" + key + "} in configuration @ {" + xnlURL + "}");
						}

						// subKey only feeds the error log; the read below builds the same dotted
						// path itself.
						String subKey = key;

						if (this.packageName != null) {
							subKey = this.packageName + "." + key;
						}

						try {
							// One more HTTP request per keyed package, e.g. packageName "a", key
							// "b" gives "?config=a.b". A failure is logged and that package is
							// skipped.
							XNLConfiguration subConfig = readConfiguration(xnlURL, this.packageName != null ? this.packageName + "." + key : key);

							// Stored under the plain key, which getFunctionByKey compares with the
							// first segment of a qualified key.
							subConfigurations.put(key, subConfig);
						} catch (NodeException e) {
							logger.error("Error while initializing subpackage {" + subKey + "}", e);
						}
					}
				}
			}
		}
		// Set even when some subpackages failed, so they are not retried.
		initialized = true;
	}

	/**
	 * Get an stored function by key
	 * @param key The key. If it is not prepended with a package name, the package name of this configuration will be used
	 * @return The function or null if the function could not be found
	 */
	public XNLFunction getFunctionByKey(String key) throws NodeException {
		if (key == null) {
			return null;
		}
		XNLFunction function = null;

		if (logger.isDebugEnabled()) {
			logger.debug("Searching for function {" + key + "}");
		}

		String functionPackage = null;

		// Is the key prepeded with a package name?
		// Then select the correct sub-configuration
		int dotPos = key.indexOf('.');

		// Splits at the first dot only: "a.b.c" gives package "a" and key "b.c", which the
		// sub-configuration splits again. A leading dot (position 0) is not taken as a prefix.
		if (dotPos > 0) {
			functionPackage = key.substring(0, dotPos);
			key = key.substring(dotPos + 1);
		}

		// First take a look here. If we can't find something here, there
		// is a much better chance in a sub-configuration
		if (isSetPackages() && functionPackage == null) {
			JAXBpackagesType packages = this.getPackages();

			if (packages.isSetPackage()) {
				JAXBpackageType[] packageArray = packages.getPackage();

				for (int i = 0; i < packageArray.length; i++) {
					XNLFunction foundFunction = ((XNLPackage) packageArray[i]).getFunctionByKey(key);

					if (foundFunction != null) {
						// The function gets this configuration's package name if set, otherwise
						// the key of the package it was found in.
						foundFunction.setPackageName(packageName != null ? packageName : packageArray[i].getKey());
						if (logger.isDebugEnabled()) {
							logger.debug("Found " + foundFunction);
						}
					}
					if (foundFunction != null && function != null) {
						throw new NodeException("Function {" + key + "} is ambigous");
					} else {
						if (foundFunction != null) {
							function = foundFunction;
						}
					}
				}
			}
		}

		Iterator iter = subConfigurations.entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			XNLConfiguration config = (XNLConfiguration) entry.getValue();

			String configKey = entry.getKey().toString();

			// A qualified key searches only the sub-configuration with that name; an unqualified
			// key searches all of them.
			if (functionPackage != null && !functionPackage.equals(configKey)) {
				continue;
			}

			XNLFunction foundFunction = config.getFunctionByKey(key);

			if (foundFunction != null && logger.isDebugEnabled()) {
				logger.debug("Found " + foundFunction);
			}

			// Finding the key in two places, local or sub, is an error.
			if (foundFunction != null && function != null) {
				throw new NodeException("Function {" + key + "} is ambigous");
			} else {
				if (foundFunction != null) {
					function = foundFunction;
				}
			}
		}

		if (function != null) {
			function.setXnlURL(xnlURL);
		}

		return function;
	}

	/**
	 * Read a configuration from the XNLURL. If a packagename is set, only this package and
	 * its subpackages will be read
	 * @param xnlURL URL of the xnl function server
	 * @param packageName name of the package to read, null for all packages
	 * @return the read configuration
	 * @throws NodeException
	 */
	public static XNLConfiguration readConfiguration(String xnlURL, String packageName) throws NodeException {
		String url = null;

		// The package name is appended as is, without URL encoding.
		if (packageName == null) {
			url = xnlURL + "?config=all";
		} else {
			url = xnlURL + "?config=" + packageName;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Reading configuration via {" + url + "}");
		}
		GetMethod getMethod = new GetMethod(url);
		HttpClient client = getHttpClient();

		try {
			client.executeMethod(getMethod);
			XNLConfiguration config = (XNLConfiguration) JAXBHelper.unmarshall(JAXB_CONTEXT, new InputSource(getMethod.getResponseBodyAsStream()));

			config.init(xnlURL, packageName);
			return config;
		} catch (Exception e) {
			throw new NodeException("Error while reading configuration over {" + url + "}", e);
		} finally {
			// Runs on failure too, so the connection goes back to the shared pool of 10.
			getMethod.releaseConnection();
		}
	}

	/**
	 * Read the configuration for all packages from the XNLURL
	 * @param xnlURL URL of the xnl function server
	 * @return the read configuration
	 * @throws NodeException
	 */
	public static XNLConfiguration readConfiguration(String xnlURL) throws NodeException {
		return readConfiguration(xnlURL, null);
	}

	/**
	 * Get an HTTPClient instance for XNL server calls
	 * @return the shared HttpClient
	 */
	public static HttpClient getHttpClient() {
		return httpClient;
	}
}
