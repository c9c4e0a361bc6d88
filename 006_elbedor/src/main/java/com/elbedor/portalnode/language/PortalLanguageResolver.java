package com.elbedor.portalnode.language;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;

/**
 * The PortalLanguageResolver wraps the current Portal language in a {@link Changeable} interface.
 */
public class PortalLanguageResolver implements Changeable {
	
	/**
	 * The portal.
	 */
	private Portal portal;

	/**
	 * Create a new language resolver for the given portal.
	 * @param portal portal.
	 */
	public PortalLanguageResolver(Portal portal) {
		this.portal = portal;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Changeable#setProperty(java.lang.String, java.lang.Object)
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Only the property "id" with a String value switches the portal language; any other name
		// or value type is logged as a warning and reported as not set.
		if ("id".equals(name) && value instanceof String) {
			portal.setLanguage((String) value);
			return true;
		}

		NodeLogger.getLogger(this.getClass()).warn("unsupported property set '" + name + "'");
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		// Read from the portal on every call, so a language switched through setProperty is seen
		// at once.
		return portal.getLanguage().get(key);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}
}
