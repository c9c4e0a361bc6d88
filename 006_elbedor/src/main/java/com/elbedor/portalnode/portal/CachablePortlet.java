package com.elbedor.portalnode.portal;

/**
 * Interface for portlets, which state should be cached in the browsers.
 *
 */

public interface CachablePortlet {

	/**
	 * Returns the default expiration time for the portlet.
	 * @return expiration time
	 */
	public abstract int getExpirationDate();

}
