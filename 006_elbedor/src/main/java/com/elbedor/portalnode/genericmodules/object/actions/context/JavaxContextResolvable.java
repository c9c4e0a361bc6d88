/*
 * Resolves the single key "portlet" to a PortletResolvable built from the View passed to the
 * constructor, and answers null for any other key. getProperty and get give the same result. The
 * PortletResolvable is created on the first lookup and cached, so later lookups return the same
 * instance.
 */
package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.object.generator.View;

/**
 * The javax context resolvable provides javax specific variables
 * and methods.
 */
public class JavaxContextResolvable implements Resolvable {

	private View view;

	private PortletResolvable portletResolvable;
	
	public JavaxContextResolvable(View view) {
		this.view = view;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}

	public Object get(String key) {
		if ("portlet".equals(key)) {
			return getPortletResolvable();
		} else {
			return null;
		}
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Get the resolvable for portlet specific stuff
	 */
	protected PortletResolvable getPortletResolvable() {
		if (portletResolvable != null) {
			return portletResolvable;
		}
		// Created only on first use and then kept; it wraps the same view this object was
		// constructed with.
		portletResolvable = new PortletResolvable(view);
		return portletResolvable;
	}

}
