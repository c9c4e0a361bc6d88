package com.elbedor.api.portalnode.portlet;

import javax.portlet.PortletMode;

/**
 * The portlet modes the portal supports beside the standard modes of {@link PortletMode}.
 */
public class ElbedorPortletMode {

	/**
	 * the portlet is shown alone, filling the page
	 */
	public static final PortletMode FULL = new PortletMode("full");

	/**
	 * the portlet's pnode is edited
	 */
	public static final PortletMode EDITPNODE = new PortletMode("editpnode");
}
