package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.portlet.PortletRequestContext;

/**
 * With the PortletPreferencesResolvable you can access the portlet preferences
 * (which can be changed in edit mode of the portlet) in a script.
 */
public class PortletPreferencesResolvable implements Resolvable {
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Reads from the request currently held by PortletRequestContext on each call; the null
	 * default makes an unset preference resolve to null.
	 */
	public Object get(String key) {
		return PortletRequestContext.getPortletRequest().getPreferences().getValue(key, null);
	}

	public boolean canResolve() {
		return true;
	}
}
