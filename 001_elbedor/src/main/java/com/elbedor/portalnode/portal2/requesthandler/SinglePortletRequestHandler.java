/*
 * Serves a request by rendering one portlet. The portlet is fetched from the portal's resources,
 * keyed by a factory class and by the request's "portlet" parameter.
 */
package com.elbedor.portalnode.portal2.requesthandler;

import com.elbedor.portalnode.portal2.ElbedorPortalRequest;
import com.elbedor.portalnode.portal2.ElbedorPortalResponse;

import javax.portlet.Portlet;

public class SinglePortletRequestHandler implements PortalRequestHandler {

	public void initialize() {
	}

	public void service(ElbedorPortalRequest request, ElbedorPortalResponse response) {
		// The factory class is loaded once and cached in the static field below; the request's
		// "portlet" parameter is the resource id.
		Portlet portlet = 
			(Portlet) request.getPortal().getRessource(portletRessourceFactoryClass == null
					? portletRessourceFactoryClass = loadClass("com.elbedor.portalnode.portal2.ressources.PortletRessourceFactory")
					: portletRessourceFactoryClass, request.getParameter("portlet"));
		
		try {
			// Rendered with null request and response objects. Any exception is printed and
			// rethrown unchecked.
			portlet.render(null, null);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	

	static Class portletRessourceFactoryClass;


	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
