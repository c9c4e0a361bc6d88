package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.View;

/**
 * The PortletResolvable provides a Resolvable to get
 * details of a portlet. With request and config you can
 * get further resolvables for request paramters /properties
 * and portlet configuration. 
 */
public class PortletResolvable implements Resolvable {

	private PortletRequestResolvable portletRequestResolvable;
	private View view;
	private PortletConfigResolvable portletConfigResolvable;
	
	public PortletResolvable(View view) {
		this.view = view;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * "request" and "config" are the only keys; anything else resolves to null.
	 */
	public Object get(String key) {
		if ("request".equals(key)) {
			return getPortletRequestResolvable();
		} else if ("config".equals(key)) {
			return getPortletConfigResolvable();
		} else {
			return null;
		}
	}

	/**
	 * Get the resolvable for the portlet request
	 */
	private PortletRequestResolvable getPortletRequestResolvable() {
		// Caching one instance works because the request resolvable stores no request and fetches
		// the current one on each lookup.
		if (portletRequestResolvable != null) {
			return portletRequestResolvable;
		}
		portletRequestResolvable = new PortletRequestResolvable();
		return portletRequestResolvable;
	}

	/**
	 * Get the resolvable for the portlet config
	 */
	private PortletConfigResolvable getPortletConfigResolvable() {
		if (portletConfigResolvable != null) {
			return portletConfigResolvable;
		}
		// Shares this object's view, so config lookups follow the same module as this portlet.
		portletConfigResolvable = new PortletConfigResolvable(view);
		return portletConfigResolvable;
	}

	public boolean canResolve() {
		return true;
	}

}
