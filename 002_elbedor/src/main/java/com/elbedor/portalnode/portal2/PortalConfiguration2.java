package com.elbedor.portalnode.portal2;

import com.elbedor.portalnode.portal2.ressources.PortalRequestHandlerFactory;
import com.elbedor.portalnode.portal2.ressources.PortletRessourceFactory;

/**
 * This class is used to setup the Portal2 ressources.
 */
public class PortalConfiguration2 {
	
	/**
	 * Initialize all needed ressources.
	 */
	public void init() {
		PortalRequestHandlerFactory requestHandlerFactory = new PortalRequestHandlerFactory();
		requestHandlerFactory.init();
		
		PortletRessourceFactory portletFactory = new PortletRessourceFactory();
		portletFactory.init();
	}

}
