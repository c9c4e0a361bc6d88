package com.elbedor.lib.xnl.jaxb;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is responsible for fetching and storing all configurations for all xnl function servers
 */
public class XNLAllConfigs {

	/**
	 * Get the NodeLogger
	 */
	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLAllConfigs.class);

	/**
	 * Create a new object of XNLAllConfigs with all functions from all server configuration.
	 * @param nodePreferences NodePreferences of a XNL-Function configuration
	 * @throws NodeException
	 */
	public XNLAllConfigs(NodePreferences nodePreferences) throws NodeException {		
		if (logger.isDebugEnabled()) {
			logger.debug("Reading xnl function configurations");
		}

		//get configurations from config
		String[] xnlUrls = nodePreferences.getProperties("contentnode.xnl_function");
		// A missing property is an error. An empty list leaves configs empty, so every lookup then
		// returns null.
		if (xnlUrls == null) {
			throw new NodeException("No xnl function server configuration found.");
		}

		for (int i = 0; i < xnlUrls.length; i++) {
			try {
				// One unreadable server aborts the whole constructor. Configs are keyed by URL, so
				// a listed URL repeated is read twice but stored once. ${name} in a URL is the system
				// property name (e.g. jetty.port).
				configs.put(xnlUrls[i], XNLConfiguration.readConfiguration(StringUtils.resolveSystemProperties(xnlUrls[i])));
			} catch (NodeException e) {
				throw new NodeException("Error while reading xnl configuration", e);
			}

		}
	}

	/**
	 * Used config-data as key=url,value=XNLConfiguration
	 */
	protected Map configs = new HashMap();

	/**
	 * Get XNL-function by function key(e.g. mypackage.myfunction)
	 * @param key function key e.g. mypackage.myfunction
	 * @return function with specified key or null if function wasn't found
	 */
	public XNLFunction getFunctionByKey(String key) throws NodeException {
		XNLFunction function = null;
		Iterator iter = configs.values().iterator();
		while (iter.hasNext()) {
			XNLConfiguration config = (XNLConfiguration) iter.next();
			XNLFunction tempFunction = config.getFunctionByKey(key);
			// A key found on more than one server is an error rather than first-wins, so HashMap
			// iteration order never picks the result.
			if (function != null && tempFunction != null) {
				throw new NodeException("Error while fetching function by key {" + key + "}: function is ambigous");
			} else if (tempFunction != null) {
				function = tempFunction;
			}
		}

		return function;
	}
}
