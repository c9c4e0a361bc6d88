/*
 * Registers itself in init with PortletApplicationRegistration as a portlet application listener
 * whose handleEvent ignores each event, while its resource lookup returns null for every key.
 */
package com.elbedor.portalnode.portal2.ressources;

import com.elbedor.portalnode.portlet.PortletAppRegistrationListener;
import com.elbedor.portalnode.portlet.PortletApplicationEvent;
import com.elbedor.portalnode.portlet.PortletApplicationRegistration;

/**
 * This portlet object factory registers itself as listener for portlet
 * application registrations.
 */
public class PortletRessourceFactory implements RessourceFactory, PortletAppRegistrationListener {

	public Object getRessource(Object key) {
		return null;
	}

	public void init() {
		PortletApplicationRegistration.addListener(this);
	}

	public void handleEvent(PortletApplicationEvent event) {
	}

}
