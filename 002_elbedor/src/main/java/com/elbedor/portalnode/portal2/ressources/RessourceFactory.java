package com.elbedor.portalnode.portal2.ressources;

/**
 * This interface is implemented by all RessourceFactory object, which may keep
 * registrations of ressources or factories for ressources managed and loaded
 * by the Portal2 object.
 */
public interface RessourceFactory {
	
	/**
	 * Get a ressource matching the given key. This depends on the list of available
	 * ressources handled by the RessourceFactory, so null could be returned, if
	 * no ressource could be fullfilled.
	 */
	public Object getRessource(Object key);
	
	/**
	 * Initialize the ressource factory at startup. At this phase other ressources
	 * might not be available yet.
	 */
	public void init();

}
