package com.elbedor.lib.xnl.jaxb;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class contacts all configured XNL Function servers and gets their
 * configuration. This configuration is then used to query for functions.
 */
public class XNLAllConfigs {

	/**
	 * Logging stuff
	 */
	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLAllConfigs.xnlAllConfigsClass == null ? (xnlAllConfigsClass = classForName("com.elbedor.lib.xnl.jaxb.XNLAllConfigs")) : XNLAllConfigs.xnlAllConfigsClass);

	/**
	 * contains the xnl configurations, accessed by the URL.
	 */
	protected Map configs;

	/**
	 * standard c'tor
	 */
	public XNLAllConfigs(final NodePreferences config) throws NodeException {

		configs = new HashMap();
		if (logger.isDebugEnabled()) {
			logger.debug("Reading xnl function configurations");
		}
		// Each value is the URL of one function server. An empty array is accepted and leaves no
		// configs, so every lookup returns null.
		String[] xnlUrls = config.getProperties("contentnode.xnl_function");

		if (xnlUrls == null) {
			throw new NodeException("No xnl function server configuration found.");
		}

		// One unreachable or unreadable server aborts the whole constructor. Subpackage failures
		// inside a server are only logged.
		for (int i = 0; i < xnlUrls.length; i++) {
			try {
				// Keyed by URL, so a URL listed twice is read twice but stored once.
				configs.put(xnlUrls[i], XNLConfiguration.readConfiguration(xnlUrls[i]));
			} catch (NodeException e) {
				throw new NodeException("Error while reading xnl configuration", e);
			}
		}
	}

/**
 * gets a Node function object.
 * 
 * @param key key of the Node function
 * @return the requested Node function or null, if no function was found
 * @throws NodeException
 */
	public XNLFunction getFunctionByKey(String key) throws NodeException {
		Iterator iter = configs.values().iterator();
		XNLFunction function = null;

		while (iter.hasNext()) {

			XNLConfiguration config = (XNLConfiguration) iter.next();
			XNLFunction tempFunction = config.getFunctionByKey(key);

			// A key found on two servers is an error. HashMap order does not matter because any
			// second hit throws.
			if (function != null && tempFunction != null) {
				throw new NodeException("Error while fetching function by key {" + key + "}: function is ambigous");
			} else if (tempFunction != null) {
				function = tempFunction;
			}
		}
		return function;
	}

	/**
	 * Cached class object and helper to load a class by name
	 */
	static Class xnlAllConfigsClass;
	/**
	 * Turns the checked exception into an Error so it can be used in the static logger
	 * initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
