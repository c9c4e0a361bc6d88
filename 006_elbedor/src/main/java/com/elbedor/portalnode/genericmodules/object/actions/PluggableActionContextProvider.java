package com.elbedor.portalnode.genericmodules.object.actions;

/**
 * A PluggableActionContextProvider claims to provide an implementation of the
 * PortalPluggableActionContext which is used to describe relationships between the
 * template-generated views and the form plugin.
 */
public interface PluggableActionContextProvider {

	/**
	 * Returns the PortalPluggableActionContext for the namespace in which the
	 * action happened
	 * @return an instance of PortalPluggableActionContext
	 */
	public abstract PortalPluggableActionContext getContext ();

}
