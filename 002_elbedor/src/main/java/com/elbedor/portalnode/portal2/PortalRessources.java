package com.elbedor.portalnode.portal2;

/**
 * Container class for portal ressources, actually the object to get, store and
 * release ressources
 */
public class PortalRessources {

	/**
	 * Initialize the portal configuration.
	 */
	public void init() {
		PortalConfiguration2 portalConfiguration = new PortalConfiguration2();
		portalConfiguration.init();
	}
	
	public Object getRessource(Class ressourceFactoryClass, Object key) {
		return null;
	}

}
