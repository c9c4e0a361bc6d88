package com.elbedor.portalnode.portal;

import javax.portlet.PortletURL;

/**
 * Interface for a PortletURLProvider
 */
public interface PortletURLProvider {

	/**
	 * Get the URL to a render request
	 * @return URL, must not be null
	 */
	public PortletURL getRenderURL();

	/**
	 * Get the URL to an action request
	 * @return URL, must not be null
	 */
	public PortletURL getActionURL();
}
