/*
 * Holds a single portal instance, which static initialize creates before it loads and initializes
 * its resources; getInstance returns null until then. Each request is routed to a request handler
 * looked up from those resources by the handler name the request carries, and the handler then
 * serves the request.
 */
package com.elbedor.portalnode.portal2;

import com.elbedor.portalnode.portal2.requesthandler.PortalRequestHandler;

public class Portal2 {

	private static Portal2 portal;
	
	private PortalRessources ressources;

	public static void initialize() {
		portal = new Portal2();
		portal.loadRessources();
	}
	
	private void loadRessources() {
		ressources = new PortalRessources();
		ressources.init();
	}

	public static Portal2 getInstance() {
		return portal;
	}

	private Portal2() {
	}

	public void service(ElbedorPortalRequest request, ElbedorPortalResponse response) {
		// The factory class is loaded on first use and cached in the static field, then used as
		// the resource type key.
		PortalRequestHandler rh = (PortalRequestHandler) ressources.getRessource(requestHandlerFactoryClass == null ? requestHandlerFactoryClass = loadClass("com.elbedor.portalnode.portal2.ressources.PortalRequestHandlerFactory") : requestHandlerFactoryClass,
				request.getRequestHandlerName());
		rh.service(request, response);
	}
	
	public Object getRessource(Class ressourceType, Object ressourceId) {
		return ressources.getRessource(ressourceType, ressourceId);
	}
	
	
	static Class requestHandlerFactoryClass;


	/**
	 * A missing class surfaces as an unchecked NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
