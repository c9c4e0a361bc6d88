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
 * Class representing the JAXB xnl function configuration
 */
public class XNLConfiguration extends JAXBconfigurationTypeImpl {

	/**
	 * contains sub-configurations.
	 */
	protected Map subConfigurations;

	/**
	 * The jaxb context the whole xnl function package lies in
	 */
	public final static String JAXB_CONTEXT = "com.elbedor.lib.xnl.jaxb";

	/**
	 * indicates if this object already initialized itself with the xnl configuration data.
	 */
	protected boolean initialized = false;

	/**
	 * the package name
	 */
	protected String packageName;

	/**
	 * the xnl URL
	 */
	protected String xnlURL;

	/**
	 * HTTP Client to read configurations and call functions only vie ONE http client, because of the (potential) large number of read configurations
	 */
	protected static HttpClient httpClient = null;

	static {

		// Multi threaded http connection manager allows us to have more than 2
		// connections (maximum)
		// and we need this, because of the fetching of more than one xnl function
		// at the times
		// some templates
		MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
		// One connection pool is shared by every readConfiguration and function call in the JVM.
		HttpConnectionManagerParams managerParams = manager.getParams();

		// Caps concurrent connections across all servers at 10. Each request must release its
		// connection or later requests wait for a free one.
		managerParams.setIntParameter("http.connection-manager.max-total", 10);
		manager.setParams(managerParams);

		httpClient = new HttpClient(manager);

	}

	/**
	 * The logging object
	 */
	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLConfiguration.xnlConfigurationClass == null ? (xnlConfigurationClass = classForName("com.elbedor.lib.xnl.jaxb.XNLConfiguration")) : XNLConfiguration.xnlConfigurationClass);

	/**
	 * default constructor
	 */
	public XNLConfiguration() {
		super();
		// Instances created by unmarshalling get an empty map here; init fills it.
		subConfigurations = new HashMap();
	}

	/**
	 * 
	 * @param xnlURL URL of the functions may NOT be zero (i.e. http://localhost:8080/com.xnl-function/cmd.html)
	 * @param packageName package name. For reading the configuration of all packages may be <code>null</code>.
	 * @throws NodeException
	 */
	public void init(String xnlURL, String packageName) throws NodeException {

		// Only the first call counts. A later call with another URL or package is ignored.
		if (initialized) {

			return;
		}
		this.xnlURL = xnlURL;
		this.packageName = packageName;

		// query for sub-packages, if we read in all configuration data
		if (isSetPackages()) {
			JAXBpackagesType jaxbPackages = getPackages();

			if (jaxbPackages.isSetPackage()) {
				JAXBpackageType[] packages = jaxbPackages.getPackage();

				// fetch all configuration data from sub packages
				for (int j = 0; j < packages.length; j++) {
					if (packages[j].isSetKey()) {

						String subKey = packages[j].getKey();

						if (logger.isDebugEnabled()) {
							logger.debug("Found subpackage {" + subKey + "} in configuration @ {" + xnlURL + "}");
						}

						// Full dotted name for logging. With package "a" and subkey "b" it is
						// "a.b"; with a null package it is "b".
						String subKeyComplete = this.packageName != null ? (this.packageName + "." + subKey) : subKey;

						try {
							// Each subpackage costs a further HTTP request (?config=a.b), and its
							// init recurses into its own subpackages.
							XNLConfiguration config = XNLConfiguration.readConfiguration(xnlURL, this.packageName != null ? (this.packageName + "." + subKey) : subKey);

							subConfigurations.put(subKey, config);
						} catch (NodeException ex) {
							// A failing subpackage is skipped. Its functions then resolve to null
							// instead of raising an error.
							logger.error("Error while initializing subpackage {" + subKeyComplete + "}", ex);
						}
					}

				}
			}
		}
		// Set even when some subpackages failed, so they are never retried.
		initialized = true;
	}

	/**
	 * This method gets a xnl function by it's key. The key may have a package name prefix to restrict searching the package. If no package key is supplied, all configurations are queried and, if the
	 * function is found more than once, an exception is thrown.
	 * @param key key of the function. This key may be prefixed with the package name, if this function should be searched strictly in this package. If no package name is used (i.e. if the function
	 *        has no package-prefix) the function is searched recursively through all packages.
	 * @return the xnl function object or <code>null</code>, if the function couldn't be found
	 * @throws NodeException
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

		// Splits at the first dot. "a.b.c" gives package "a" and key "b.c", which the
		// sub-configuration "a" splits again. A leading dot (pos 0) leaves the key unprefixed.
		int pos = key.indexOf('.');

		if (pos > 0) {
			functionPackage = key.substring(0, pos);
			key = key.substring(pos + 1);
		}

		// test, if we have sub-packages
		if (isSetPackages() && functionPackage == null) {
			JAXBpackagesType jaxbPackages = getPackages();

			if (jaxbPackages.isSetPackage()) {
				JAXBpackageType[] packages = jaxbPackages.getPackage();

				for (int j = 0; j < packages.length; j++) {
					// Requires that unmarshalling produced XNLPackage instances for package
					// elements.
					XNLFunction tempFunction = ((XNLPackage) packages[j]).getFunctionByKey(key);

					if (tempFunction != null) {

						// Nested results carry this configuration's package name, top-level ones
						// the package key.
						tempFunction.setPackageName(this.packageName != null ? this.packageName : packages[j].getKey());
						if (logger.isDebugEnabled()) {
							logger.debug("Found " + tempFunction);
						}
					}
					// One match overall is allowed, across both packages and sub-configurations.
					if (tempFunction != null && function != null) {
						throw new NodeException("Function {" + key + "} is ambigous");
					} else if (tempFunction != null) {
						function = tempFunction;
					}
				}
			}
		}

		Iterator iter = subConfigurations.entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			XNLConfiguration config = (XNLConfiguration) entry.getValue();
			String configKey = entry.getKey().toString();

			// With a prefix, only the sub-configuration of that name is searched, using the
			// remaining key.
			if (functionPackage == null || functionPackage.equals(configKey)) {

				XNLFunction tempFunction = config.getFunctionByKey(key);

				if (tempFunction != null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Found " + tempFunction);
					}
				}

				if (tempFunction != null && function != null) {
					throw new NodeException("Function {" + key + "} is ambigous");
				} else if (tempFunction != null) {
					function = tempFunction;
				}
			}

		}
		// now check, if function != null and set the ServiceURL to it
		if (function != null) {

			// Overwrites whatever a nested configuration set. Sub-configurations are read from the
			// same URL.
			function.setXnlURL(xnlURL);
		}

		return function;
	}

	/**
	 * Read the configuration of this xnl object
	 * @param packageName package name. If this parameter is <code>null</code>, the complete configuration is read
	 * @return the newly created and initialized xnl configuration object.
	 * @throws NodeException
	 */
	public static XNLConfiguration readConfiguration(String xnlURL, String packageName) throws NodeException {
		String url = null;

		if (packageName == null) {
			// Plain concatenation, so xnlURL must not already carry a query string.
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

			// The status code is not checked. A non-XML body fails here and is wrapped in a
			// NodeException below.
			XNLConfiguration conf = (XNLConfiguration) JAXBHelper.unmarshall(JAXB_CONTEXT, new InputSource(getMethod.getResponseBodyAsStream()));

			// Loads sub-configurations before the object is returned.
			conf.init(xnlURL, packageName);
			return conf;
		} catch (Exception e) {
			throw new NodeException("Error while reading configuration over {" + url + "}", e);
		} finally {
			// Returns the connection to the shared pool even when reading or parsing fails.
			getMethod.releaseConnection();
		}
	}

	/**
	 * Read the complete configuration of all packages from the given xnl URL.
	 * @param xnlURL URL of the xnl functions
	 * @return the newly created and initialized xnl configuration object.
	 * @throws NodeException
	 */
	public static XNLConfiguration readConfiguration(String xnlURL) throws NodeException {

		return readConfiguration(xnlURL, null);
	}

	public static HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Cached class object and helper to load a class by name
	 */
	static Class xnlConfigurationClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
