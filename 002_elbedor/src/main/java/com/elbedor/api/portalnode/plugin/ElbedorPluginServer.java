package com.elbedor.api.portalnode.plugin;

import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * A portlet or plugin that holds plugins.
 */
public interface ElbedorPluginServer {

	/**
	 * Register a plugin
	 * @param id plugin id
	 * @param plugin plugin
	 */
	public void registerPlugin(String id, ElbedorPlugin plugin);

	/**
	 * Unregister a plugin
	 * @param id plugin id
	 */
	public void unregisterPlugin(String id);

	/**
	 * Get a registered plugin
	 * @param id plugin id
	 * @return plugin or null
	 */
	public ElbedorPlugin getPlugin(String id);

	/**
	 * Render a plugin
	 * @param id plugin id
	 * @param request render request
	 * @param response render response
	 * @return rendered output
	 * @throws PortletException
	 * @throws IOException
	 */
	public String renderPlugin(String id, RenderRequest request, RenderResponse response) throws PortletException, IOException;

	/**
	 * Handle an event of a plugin
	 * @param eventRequest event request
	 * @param eventResponse event response
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse);

	/**
	 * Process an action directed at a plugin
	 * @param pluginId plugin id
	 * @param actionRequest action request
	 * @param actionResponse action response
	 * @throws PortletException
	 * @throws IOException
	 */
	public void processPluginAction(String pluginId, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException;

	/**
	 * Called after the action of a plugin was processed
	 * @param pluginId plugin id
	 * @param actionRequest action request
	 * @param actionResponse action response
	 * @throws PortletException
	 * @throws IOException
	 */
	public void afterProcessPluginAction(String pluginId, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException;
}
