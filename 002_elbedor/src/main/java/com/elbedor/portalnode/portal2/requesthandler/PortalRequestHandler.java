package com.elbedor.portalnode.portal2.requesthandler;

import com.elbedor.portalnode.portal2.ElbedorPortalRequest;
import com.elbedor.portalnode.portal2.ElbedorPortalResponse;

/**
 * This RequestHandler is responsible for dispatching certain requests for
 * e.g. page rendering or rendering of a portlet into a single window.
 */
public interface PortalRequestHandler {
	
	/**
	 * Initialize this portal request handler.
	 */
	public void initialize();
	
	/**
	 * Deliver the content of the ElbedorPortalRequest to the
	 * ElbedorPortalResponse
	 */
	public void service(ElbedorPortalRequest httpServletRequest, ElbedorPortalResponse httpServletResponse);

}
