package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

/**
 * Factory interface for the portlet context
 */
public interface PortletContextFactory {
	/**
	 * Create context for the portlet with the given portletId, the portal with the give portalPrefix and the session with the given sessionId
	 * @param portletId id of the portlet
	 * @param portalPrefix prefix of the portal
	 * @param sessionId optional session id (can be null)
	 * @return created portlet context
	 */
	public ElbedorPortletContext createContext(String portletId, String portalPrefix, String sessionId);
}
