package com.elbedor.portalnode.portal;

import com.elbedor.portalnode.portalpages.PortalPage;

import javax.servlet.http.HttpServletRequest;

/**
 * Provides the context of the current portal request to portlet URLs.
 */
public interface PortalContextProvider {

	/**
	 * Get the portal page that is rendered
	 * @return portal page or null
	 */
	public PortalPage getRenderedPortalPage();

	/**
	 * Get the current request
	 * @return request
	 */
	public HttpServletRequest getRequest();
}
