package com.elbedor.portalnode.portlet;

/**
 * Interface for listeners, that can handle events like portlet application
 * registration and unregistration
 */
public interface PortletAppRegistrationListener {
	/**
	 * Handle the given event
	 * @param event event information
	 */
	public void handleEvent(PortletApplicationEvent event);
}
