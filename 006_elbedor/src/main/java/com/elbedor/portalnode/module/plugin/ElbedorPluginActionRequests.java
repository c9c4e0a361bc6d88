package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorActionRequest;
import com.elbedor.portalnode.portal.ElbedorPortletRequest;

import java.util.Map;

/**
 * plugin extension for the ElbedorPluginActionRequest, which does currently nothing.
 */
public class ElbedorPluginActionRequests extends ElbedorActionRequest {
	/**
	 * create a new PluginActionRequest
	 * @param portletRequest portlet request that resulted in this action request
	 * @param params parameter map
	 * @param method request method
	 */
	public ElbedorPluginActionRequests(ElbedorPortletRequest portletRequest,Map params,String method) {
		// Adds no behaviour of its own; the portlet request, parameter map and method are handed
		// unchanged to the base action request.
		super(portletRequest,params,method);
	}
}
