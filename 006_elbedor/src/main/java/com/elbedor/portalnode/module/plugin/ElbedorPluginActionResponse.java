package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorActionResponse;

import javax.portlet.PortletConfig;

/**
 * ElbedorPluginActionResponse is used to respond to the ActionRequest given to the plugin. Currently nothing is overloaded here.
 */
public class ElbedorPluginActionResponse extends ElbedorActionResponse {
	/**
	 * create a new ActionResponse
	 * @param portletid id of the portlet
	 * @param boxid id of the generated box
	 * @param portletconfig portlet configuration for this portlet
	 */
	public ElbedorPluginActionResponse(String portletid, String boxid,PortletConfig portletconfig) {
		// Passes portlet id, box id and configuration straight to the base response; this class
		// keeps no plugin id of its own.
		super(portletid,boxid,portletconfig);
	}
	
	
}
