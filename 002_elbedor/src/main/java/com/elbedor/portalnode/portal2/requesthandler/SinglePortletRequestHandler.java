package com.elbedor.portalnode.portal2.requesthandler;

import com.elbedor.portalnode.portal2.ElbedorPortalRequest;
import com.elbedor.portalnode.portal2.ElbedorPortalResponse;
import com.elbedor.portalnode.portal2.ressources.PortletRessourceFactory;

import javax.portlet.Portlet;

/**
 * This portal request handler renders a single portlet into the window, that
 * means no pages or markups belonging to any page may be included in the
 * output.
 */
public class SinglePortletRequestHandler implements PortalRequestHandler {

	public void initialize() {
		
	}

	public void service(ElbedorPortalRequest request, ElbedorPortalResponse response) {
		Portlet testPortlet = (Portlet) request.getPortal().getRessource(PortletRessourceFactory.class, request.getParameter("portlet"));
		try {
			testPortlet.render(null, null);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

}
