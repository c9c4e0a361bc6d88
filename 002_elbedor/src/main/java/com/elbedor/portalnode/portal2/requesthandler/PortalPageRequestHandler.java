package com.elbedor.portalnode.portal2.requesthandler;

import com.elbedor.portalnode.portal2.ElbedorPortalRequest;
import com.elbedor.portalnode.portal2.ElbedorPortalResponse;

/**
 * This RequestHandler handles all page requests, that means all requests for
 * content management system Pages.
 */
public class PortalPageRequestHandler implements PortalRequestHandler {

	public void initialize() {
		
	}

	public void service(ElbedorPortalRequest httpServletRequest, ElbedorPortalResponse httpServletResponse) {
	}

}
