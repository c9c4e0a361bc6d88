/*
 * Resolves property names against the current portlet request from PortletRequestContext. Five
 * names return fixed values: "properties", "preferences" and "parameters" return nested
 * resolvables, and the window state and portlet mode are returned as strings. Any other name is
 * looked up through a getter on the request, and failures yield null.
 */
package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.portalnode.portlet.PortletRequestContext;

/**
 * Resolver object for portlet requests. This will delegate all other getters to the portlet request object.
 */

public class PortletRequestResolvable implements Resolvable {
	/**
	 * Each nested resolvable is created on first use and reused on later calls.
	 */
	private PortletPropertiesResolvable portletPropertiesResolvable;

	private PortletPreferencesResolvable portletPreferencesResolvable;

	private GenericMapResolvable requestParametersResolvable;

	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletRequestResolvable.class);

	public Object getProperty(String key) {
		return get(key);
	}

	public Object get(String key) {
		if ("properties".equals(key)) {
			return getPortletPropertiesResolvable();
		} else if ("preferences".equals(key)) {
			return getPortletPreferencesResolvable();
		} else if ("parameters".equals(key)) {
			return getRequestParametersResolvable();
		} else if ("windowstate".equals(key) || "windowState".equals(key)) {
			return (PortletRequestContext.getPortletRequest().getWindowState().toString());
		} else if ("portletmode".equals(key) || "portletMode".equals(key)) {
			return (PortletRequestContext.getPortletRequest().getPortletMode().toString());
		}

		// The key is used as a getter name on the request; any exception is logged and yields null
		// rather than failing resolution.
		try {
			return ClassHelper.invokeGetter(PortletRequestContext.getPortletRequest(), key);
		} catch (Exception e) {
			logger.warn("Error while invoking getter for {" + key + "}", e);
			return null;
		}
	}

	private PortletPropertiesResolvable getPortletPropertiesResolvable() {
		if (portletPropertiesResolvable == null) {
			portletPropertiesResolvable = new PortletPropertiesResolvable();
			return (portletPropertiesResolvable);
		} else {
			return (portletPropertiesResolvable);
		}
	}

	private PortletPreferencesResolvable getPortletPreferencesResolvable() {
		if (portletPreferencesResolvable == null) {
			portletPreferencesResolvable = new PortletPreferencesResolvable();
			return (portletPreferencesResolvable);
		} else {
			return (portletPreferencesResolvable);
		}
	}

	private GenericMapResolvable getRequestParametersResolvable() {
		if (requestParametersResolvable == null) {
			requestParametersResolvable = new GenericMapResolvable(PortletRequestContext.getPortletRequest().getParameterMap());
			return (requestParametersResolvable);
		} else {
			// The parameter map is replaced on every call, so the cached wrapper always reflects
			// the current request.
			requestParametersResolvable.setMap(PortletRequestContext.getPortletRequest().getParameterMap());
			return (requestParametersResolvable);
		}
	}

	/**
	 * Always claims it can resolve; unknown keys just resolve to null.
	 */
	public boolean canResolve() {
		return true;
	}

}
