package com.elbedor.api.portalnode.portlet;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.plugin.ElbedorPluginServer;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceServingPortlet;

/**
 * A portlet (module) of the portal: a JSR-286 portlet that knows its id and type, holds plugins, resolves properties
 * and handles the portal's action events.
 */
public interface ElbedorPortlet extends Portlet, ResourceServingPortlet, ElbedorPluginServer, Changeable, EventHandler {

	/**
	 * Set the current request
	 * @param request portlet request
	 */
	public void setRequest(PortletRequest request);

	/**
	 * Get the current request
	 * @return portlet request
	 */
	public PortletRequest getPortletRequest();

	/**
	 * Get the id of the portlet
	 * @return portlet id
	 */
	public String getModuleId();

	/**
	 * Get the type (portlet name) of the portlet
	 * @return portlet type
	 */
	public String getModuleType();

	/**
	 * Get the type prefixed with the portlet application
	 * @return full portlet type
	 */
	public String getFullModuleType();

	/**
	 * Set the type of the portlet
	 * @param applicationPrefix prefix of the portlet application
	 * @param moduleType portlet type
	 */
	public void setModuleType(String applicationPrefix, String moduleType);

	/**
	 * Get the portlet configuration
	 * @return portlet configuration
	 */
	public PortletConfig getPortletConfig();

	/**
	 * Get the portlet context
	 * @return portlet context
	 */
	public PortletContext getPortletContext();

	/**
	 * Get the context of the portlet in the portal
	 * @return portlet context
	 */
	public ElbedorPortletContext getElbedorPortletContext();

	/**
	 * Called after the action was processed
	 * @param request action request
	 * @param response action response
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response);

	/**
	 * Get a file upload provider for the current request
	 * @return file upload provider
	 */
	public FileUploadProvider getFileUploadProvider();

	/**
	 * Return the file upload provider
	 */
	public void returnFileUploadProvider();

	/**
	 * Get a template processor
	 * @param renderRequest render request
	 * @param renderResponse render response
	 * @return template processor
	 */
	public TemplateProcessor getTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse);

	/**
	 * Reload the portlet
	 */
	public void reloadModule();

	/**
	 * Get a datasource
	 * @param id datasource id
	 * @return datasource or null
	 */
	public Datasource getDatasource(String id);

	/**
	 * Get an internationalized string
	 * @param key key of the string
	 * @return i18n string
	 */
	public I18nString i18n(String key);

	/**
	 * Handle an action event
	 * @param e event
	 */
	public void handleEvent(ActionEvent e);
}
