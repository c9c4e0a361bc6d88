package com.elbedor.portalnode.portal;

import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

/**
 * Classes implementing this interface are able to modify the preferences of a portlet request, before it is handled by the portlet
 */
public interface PreferencesModifier {
	/**
	 * Modify the preferences of a portlet request.
	 * Changes of the preferences will only be persisted, if the
	 * {@link PortletPreferences#store()} method is called on the preferences.
	 * Use the given information to do the modification of the preferences.
	 * @param preferences preferences to be modified
	 * @param req request
	 * @param res response
	 * @param portlet portlet instance
	 * @param conf portlet configuration
	 */
	public void modify(PortletPreferences preferences, PortletRequest req, PortletResponse res, Portlet portlet, PortletConfig conf);
}
