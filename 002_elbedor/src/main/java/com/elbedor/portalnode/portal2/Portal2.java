package com.elbedor.portalnode.portal2;

import com.elbedor.portalnode.portal2.requesthandler.PortalRequestHandler;
import com.elbedor.portalnode.portal2.ressources.PortalRequestHandlerFactory;

/**
 * The Portal object is a singleton and contains all stored ressources and
 * configurations. It also handles all incoming requests.
 */
public class Portal2 {
	
	private static Portal2 portal;
	
	public static void initialize() {
		portal = new Portal2();
		portal.loadRessources();
	}
	
	private void loadRessources() {
		ressources = new PortalRessources();
		ressources.init();
	}

	/**
	 * Return the Portal2 instance
	 */
	public static Portal2 getInstance() {
		return portal;
	}
	
	/**
	 * Private constructor
	 */
	private Portal2() {
		
	}
	
	/**
	 * Dispatch the call to the PortalRequestHandler-objects
	 */
	public void service(ElbedorPortalRequest elbedorPortalRequest, ElbedorPortalResponse elbedorPortalResponse) {
		PortalRequestHandler requestHandler = (PortalRequestHandler) ressources.getRessource(PortalRequestHandlerFactory.class, elbedorPortalRequest.getRequestHandlerName());
		requestHandler.service(elbedorPortalRequest, elbedorPortalResponse);
	}
	
	/**
	 * Return a ressource from some ressource factory
	 */
	public Object getRessource(Class ressourceFactoryClass, Object key) {
		return ressources.getRessource(ressourceFactoryClass, key);
	}
	
	/**
	 * Ressource manager object
	 */
	private PortalRessources ressources;
}
