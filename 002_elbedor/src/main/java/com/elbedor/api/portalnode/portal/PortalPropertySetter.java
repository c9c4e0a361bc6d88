package com.elbedor.api.portalnode.portal;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.portalnode.portal.Portal;

/**
 * Helper class that can be used to get/set portal properties.
 */
public final class PortalPropertySetter {

	/**
	 * No public default constructor
	 */
	private PortalPropertySetter() {}

	/**
	 * Helper method for getting a property of a portal bean using the current portal bean.
	 * @param propertyPath
	 * @throws UnknownPropertyException
	 * @throws IllegalStateException if no portal bean can be found for the current request
	 *         thread
	 */
	public static Object get(String propertyPath) throws UnknownPropertyException {
		// The property is resolved on the portal bound to the current request thread, so this only
		// works while a request is being handled.
		return Portal.getCurrentPortal().resolveProperty(propertyPath);
	}

	/**
	 * get(String propertyPath) except that any exception is swallowed and null is
	 * returned instead.
	 */
	public static Object getUnchecked(String propertyPath) {
		// Any failure, including a missing current portal or an unknown path, becomes null.
		// Callers cannot tell a failure from a property whose value is null.
		try {
			return Portal.getCurrentPortal().resolveProperty(propertyPath);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @param propertyPath
	 * @param value
	 * @throws IllegalStateException if no portal bean can be found for the current request
	 *         thread
	 */
	public static void set(String propertyPath, Object value) throws InsufficientPrivilegesException, UnknownPropertyException {
		Portal.getCurrentPortal().setPortalProperty(propertyPath, value);
	}

	/**
	 * set(String propertyPath, Object value) except that any exception is silently
	 * ignored.
	 */
	public static void setUnchecked(String propertyPath, Object value) {
		// Privilege and unknown-property errors are dropped too, so callers get no sign of whether
		// the value was stored.
		try {
			Portal.getCurrentPortal().setPortalProperty(propertyPath, value);
		} catch (Exception e) {}
	}
}
