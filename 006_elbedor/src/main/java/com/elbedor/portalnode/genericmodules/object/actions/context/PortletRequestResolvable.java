/*
 * Resolves keys against the portlet request held by PortletRequestContext. Fixed keys return
 * nested resolvables for request properties, preferences and parameters, or the current window
 * state and portlet mode as strings. Any other key is passed to ClassHelper as a getter name on
 * the request. The properties and preferences resolvables are created once and reused. The
 * parameters resolvable is also reused, but it is refreshed with the current request's parameter
 * map on each lookup.
 */
package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.portalnode.portlet.PortletRequestContext;

/**
 * The PortletRequestResolvable provides a Resolvable to get
 * parameters (under key parameters) of a portlet request.
 * 
 */
public class PortletRequestResolvable implements Resolvable {

	private PortletPropertiesResolvable portletPropertiesResolvable;

	private PortletPreferencesResolvable portletPreferencesResolvable;

	private GenericMapResolvable requestParametersResolvable;

	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletRequestResolvable.class);
	
	public PortletRequestResolvable() {
	}
	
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
			// Both spellings are accepted for window state and portlet mode. The value is the
			// toString of the request's current state, read fresh on every call rather than
			// cached.
			return PortletRequestContext.getPortletRequest().getWindowState().toString();
		} else if ("portletmode".equals(key) || "portletMode".equals(key)) {
			return PortletRequestContext.getPortletRequest().getPortletMode().toString();
		}
		// Fallback for unrecognised keys. If the getter lookup fails, the failure is logged as a
		// warning and answered with null instead of being propagated to the caller.
		try {
			return ClassHelper.invokeGetter(PortletRequestContext.getPortletRequest(), key);
		} catch (Exception e) {
			logger.warn("Error while invoking getter for {" + key + "}", e);
			return null;
		}
	}

	private PortletPropertiesResolvable getPortletPropertiesResolvable() {
		if (portletPropertiesResolvable != null) {
			return portletPropertiesResolvable;
		}
		portletPropertiesResolvable = new PortletPropertiesResolvable();
		return portletPropertiesResolvable;
	}

	private PortletPreferencesResolvable getPortletPreferencesResolvable() {
		if (portletPreferencesResolvable != null) {
			return portletPreferencesResolvable;
		}
		portletPreferencesResolvable = new PortletPreferencesResolvable();
		return portletPreferencesResolvable;
	}

	private GenericMapResolvable getRequestParametersResolvable() {
		if (requestParametersResolvable != null) {
			// The map is reset on every access, so the cached instance never serves parameters
			// left over from an earlier request.
			requestParametersResolvable.setMap(PortletRequestContext.getPortletRequest().getParameterMap());
			return requestParametersResolvable;
		}
		requestParametersResolvable = new GenericMapResolvable(PortletRequestContext.getPortletRequest().getParameterMap());
		return requestParametersResolvable;
	}

	public boolean canResolve() {
		return true;
	}
}
