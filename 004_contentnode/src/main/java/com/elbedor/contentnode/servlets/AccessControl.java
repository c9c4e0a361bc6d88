package com.elbedor.contentnode.servlets;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.contentnode.runtime.RuntimeConfiguration;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Access control of a content-management servlet. It reads two properties named after the
 * servlet: <code>accesscontrol.&lt;name&gt;.secured</code> (true: only the hosts named in
 * <code>allowedfrom</code> are let in) and <code>accesscontrol.&lt;name&gt;.allowedfrom</code>
 * (host names or IP addresses, separated by commas or blanks). A refused request is answered with
 * HTTP 403.
 */
public class AccessControl {

	/**
	 * Logger.
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(AccessControl.class);

	/**
	 * Name of the servlet whose properties are read.
	 */
	protected String name;

	/**
	 * true when only the allowed hosts get access.
	 */
	protected boolean secured;

	/**
	 * Allowed host names and addresses.
	 */
	protected Set<String> allowedFrom = new HashSet<String>();

	/**
	 * Create the access control of a servlet from the content-management runtime configuration
	 * ({@link RuntimeConfiguration#getConfigurationProperties()}).
	 * @param name name of the servlet in the property names
	 */
	public AccessControl(String name) {
		this(name, RuntimeConfiguration.getConfigurationProperties());
	}

	/**
	 * Create the access control of a servlet from the given properties.
	 * @param name name of the servlet in the property names
	 * @param properties properties holding accesscontrol.&lt;name&gt;.secured and .allowedfrom
	 */
	public AccessControl(String name, Properties properties) {
		this.name = name;
		secured = ObjectTransformer.getBoolean(properties.getProperty("accesscontrol." + name + ".secured"), false);
		String allowed = properties.getProperty("accesscontrol." + name + ".allowedfrom", "").trim();

		if (allowed.length() > 0) {
			allowedFrom.addAll(Arrays.asList(allowed.split("[,;\\s]+")));
		}
	}

	/**
	 * Check whether the request may be served. A refused request is answered with HTTP 403.
	 * @param request request
	 * @param response response, used for the refusal
	 * @return true when the request may be served, false when it was refused
	 */
	public boolean verifyAccess(HttpServletRequest request, HttpServletResponse response) {
		if (!secured) {
			return true;
		}

		String address = request.getRemoteAddr();
		String host = request.getRemoteHost();

		if (allowedFrom.contains(address) || allowedFrom.contains(host)) {
			return true;
		}

		logger.warn("Access to {" + name + "} refused for {" + address + "} (" + host + ")");
		try {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "Access denied");
		} catch (IOException e) {
			logger.error("Error while refusing access", e);
		}
		return false;
	}
}
