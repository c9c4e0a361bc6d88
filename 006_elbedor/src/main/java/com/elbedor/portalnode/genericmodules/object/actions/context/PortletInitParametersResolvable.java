package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.View;

/**
 * The PortletInitParametersResolvable provides a Resolvable to get
 * config init parameters by their name.
 */
public class PortletInitParametersResolvable implements Resolvable {
	private View view;

	public PortletInitParametersResolvable(View view) {
		this.view = view;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Goes through the view on every call rather than caching values, so a parameter that is not
	 * defined resolves to null.
	 */
	public Object get(String key) {
		return view.getModule().getPortletConfig().getInitParameter(key);
	}

	public boolean canResolve() {
		return true;
	}
}
