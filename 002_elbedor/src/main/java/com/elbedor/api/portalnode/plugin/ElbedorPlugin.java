package com.elbedor.api.portalnode.plugin;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventBrokerProvider;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.Portlet;

/**
 * A plugin: a part of a portlet that is initialized, rendered and processes actions like a portlet.
 */
public interface ElbedorPlugin extends Portlet, Resolvable {

	/**
	 * Called after the action was processed
	 * @param request action request
	 * @param response action response
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response);

	/**
	 * Get the event broker of the plugin
	 * @return event broker
	 */
	public EventBroker getEventBroker();

	/**
	 * Set the provider of the event broker
	 * @param eventBrokerProvider event broker provider
	 */
	public void setEventBrokerProvider(EventBrokerProvider eventBrokerProvider);

	/**
	 * Set the id of the plugin
	 * @param id plugin id
	 */
	public void setId(String id);

	/**
	 * Get the id of the plugin
	 * @return plugin id
	 */
	public String getId();

	/**
	 * Set the portlet holding the plugin
	 * @param module portlet
	 */
	public void setModule(ElbedorPortlet module);

	/**
	 * Get the portlet holding the plugin
	 * @return portlet
	 */
	public ElbedorPortlet getModule();

	/**
	 * Get the plugin name prefixed with the portlet application
	 * @return full plugin name
	 */
	public String getFullPluginName();

	/**
	 * Set the plugin name
	 * @param applicationPrefix prefix of the portlet application
	 * @param pluginName plugin name
	 */
	public void setPluginName(String applicationPrefix, String pluginName);
}
