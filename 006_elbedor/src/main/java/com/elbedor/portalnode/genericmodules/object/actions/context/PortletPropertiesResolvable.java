package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.portlet.PortletRequestContext;

/**
 * The PortletPropertiesResolvable provides a Resolvable to get
 * properties of a portlet request.
 */
public class PortletPropertiesResolvable implements Resolvable {

	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Fetched on every call from the request currently held by PortletRequestContext, so one
	 * instance can serve successive requests.
	 */
	public Object get(String key) {
		return PortletRequestContext.getPortletRequest().getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
