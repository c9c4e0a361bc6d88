package com.elbedor.portalnode.language;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;

/**
 * A resolver that allows read- and set-access to selected portal-attributes
 * This resolver is write enabled.
 */
public class PortalLanguageResolver implements Changeable {

	/**
	 * The portal that probably has been changed
	 */
	private Portal portal;

	/**
	 * Create a resolver that sets and gets property-values on the portal
	 * @param portal The portal that is changed
	 */
	public PortalLanguageResolver(Portal portal) {
		this.portal = portal;
	}

	/**
	 * Set the given property.
	 */
	public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
		if ("id".equals(key) && value instanceof String) {
			portal.setLanguage((String) value);

			return true;
		} else {
			NodeLogger.getLogger(getClass()).warn("unsupported property set '" + key + "'");
			return false;
		}
	}

	/**
	 * Try to resolve the given property.
	 */
	public Object getProperty(String key) {
		return portal.getLanguage().get(key);
	}

	/**
	 * Try to resolve the given property.
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
