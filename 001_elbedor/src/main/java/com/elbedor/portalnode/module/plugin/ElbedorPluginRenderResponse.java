/*
 * Builds URLs that carry a plugin id, and sends header and property calls to a base response when
 * one was given. With the base-response constructor, what a plugin sets lands on that shared
 * response. Without it, values stay in the store this object inherits. Every URL method passes the
 * plugin id, the inherited portletId and pboxId into ElbedorPluginPortletURL, whose toString
 * appends the plugin id to the action id.
 */
package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorRenderResponse;

import java.util.Map;

import javax.portlet.BaseURL;
import javax.portlet.PortletURL;
import javax.portlet.ResourceURL;

/**
 * RenderResponse for ElbedorPlugin Layer
 */
public class ElbedorPluginRenderResponse extends ElbedorRenderResponse {

	/**
	 * Base Response
	 */
	protected ElbedorRenderResponse baseResponse = null;

	/**
	 * Plugin-Id
	 */
	protected String pluginid = null;

	/**
	 * Create an instance of the Class
	 * @param pluginId
	 * @param moduleId
	 * @param pboxId
	 * @param absoluteServerURL
	 */
	public ElbedorPluginRenderResponse(String pluginId, String moduleId, String pboxId, String absoluteServerURL) {
		super(moduleId, pboxId, absoluteServerURL, true);
		this.pluginid = pluginId;
	}

	/**
	 * creata an instance of this class
	 * @param pluginId
	 * @param moduleId
	 * @param baseResponse
	 * @param absoluteServerURL
	 */
	public ElbedorPluginRenderResponse(String pluginId, String moduleId, ElbedorRenderResponse baseResponse, String absoluteServerURL) {
		// baseResponse must not be null, because its pbox id is read before this object is built.
		// The field is assigned only after the chained constructor returns, so baseResponse is
		// still null during that call.
		this(pluginId, moduleId, baseResponse.getPboxId(), absoluteServerURL);
		this.baseResponse = baseResponse;
	}
	/**
	 * @see javax.portlet.RenderResponse#createRenderURL()
	 */
	public PortletURL createRenderURL() {
    	
		// portletId becomes the URL's action id, so with plugin id p the printed URL carries
		// portletId followed by ".p".
		PortletURL renderURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.RENDER, portletId, this.absoluteServerURL, pboxId);
        setPortletURLParameters(renderURL, "com.elbedor.portalnode.renderurl.");
        return renderURL;
	}

	/**
	 * @see javax.portlet.RenderResponse#createActionURL()
	 */
	public PortletURL createActionURL() {

		PortletURL actionURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.ACTION, portletId, this.absoluteServerURL, pboxId);
	   	setPortletURLParameters(actionURL, "com.elbedor.portalnode.actionurl.");
	   	return actionURL;
	}

    /**
     * @see javax.portlet.ResourceResponse#createResourceURL()
     */
    public ResourceURL createResourceURL() {
        
		// The assignment compiles only because ElbedorPluginPortletURL is itself a ResourceURL.
		// The cast to BaseURL lets the same parameter helper used for render and action URLs
		// accept it.
		ResourceURL resourceURL = new ElbedorPluginPortletURL(pluginid, ElbedorPluginPortletURL.RESOURCE, portletId, this.absoluteServerURL, pboxId);
		setPortletURLParameters((BaseURL) resourceURL, "com.elbedor.portalnode.resourceurl.");
		return resourceURL;
    }

	public void addHeader(String header, String value) {

		// Each header and property method below repeats this check: delegate when a base response
		// exists, otherwise fall back to the inherited behaviour.
		if(null != baseResponse)
			baseResponse.addHeader(header, value);
		else
			super.addHeader(header, value);
	}

	public Map getHeaders() {

		if(null != baseResponse)
			return baseResponse.getHeaders();
		else
			return super.getHeaders();
	}

	public void addProperty(String name, String value) {

		if(null != baseResponse)
			baseResponse.addProperty(name, value);
		else
			super.addProperty(name, value);
	}

	public void setProperty(String name, String value) {

		if(null != baseResponse)
			baseResponse.setProperty(name, value);
		else
			super.setProperty(name, value);
	}

	public String getProperty(String name) {

		if(null != baseResponse)
			return baseResponse.getProperty(name);
		else
			return super.getProperty(name);
	}

	public String[] getPropertyValues(String name) {

		if(null != baseResponse)
			return baseResponse.getPropertyValues(name);
		else
			return super.getPropertyValues(name);
	}

	public Map getProperties() {

		if(null != baseResponse)
			return baseResponse.getProperties();
		else
			return super.getProperties();
	}

}
