/*
 * Exposes a portlet's configuration to a resolver. The key "initParameters" returns a
 * PortletInitParametersResolvable bound to the same View, and every other key returns null.
 * getProperty and get answer identically, and the nested resolvable is built once on first use and
 * then reused.
 */
package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.View;

/**
 * The PortletConfigResolvable provides a Resolvable to get
 * config info about a portlet. Under key "initParameters"
 * a initParametersResolvable can be retrieved.
 */
public class PortletConfigResolvable implements Resolvable {
	private View view;
	private PortletInitParametersResolvable portletInitParametersResolvable;
	
	public PortletConfigResolvable(View view) {
		this.view = view;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}

	public Object get(String key) {
		if ("initParameters".equals(key)) {
			return getPortletInitParametersResolvable();
		} else {
			return null;
		}
	}

	/**
	 * Lazily creates and caches the nested resolvable, so repeated lookups of "initParameters"
	 * yield one shared object.
	 */
	private PortletInitParametersResolvable getPortletInitParametersResolvable() {
		if (portletInitParametersResolvable != null) {
			return portletInitParametersResolvable;
		}
		portletInitParametersResolvable = new PortletInitParametersResolvable(view);
		return portletInitParametersResolvable;
	}

	public boolean canResolve() {
		return true;
	}
}
