package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;

/**
 * This class is a wrapper class for the servlet/portlet request.
 * It parses the request and stores all necessary data in the object.
 */
public class PreparedRequest {

	private HttpServletRequest servletRequest;

	private String actionModuleId = null;

	private String renderModuleId = null;

	private String resourceModuleId = null;

	private String resourceId = null;

	private String pboxId = null;

	private String pluginId = null;

	private String portalPage = null;

	private String affectedModuleId = null;

	private String portalActionHandlerId = null;
	
	private WindowState newWindowState = null;

	private PortletMode newPortletMode = null;
	
	private Map requestParameters;

	/**
	 * Simple Constructor.
	 * @param servletRequest
	 */
	public PreparedRequest (HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
		prepare (servletRequest);
	}

	/**
	 * Prepares this object with the given request
	 * @param request
	 */
	public void prepare (HttpServletRequest request) {
		this.servletRequest = request;
		// A current portal is required here. Its URL mapping setting decides whether the path info
		// is turned into parameters.
		Portal portal = Portal.getCurrentPortal ();
		Map mappedParameters = null;

		if (portal.isUrlMappings ()) {
			URLMappingConfiguration urlMappingConfig = portal.getUrlMappingConfiguration ();

			if (urlMappingConfig != null) {
				// The mapped parameters are used as an extra source by every ElbedorPortletURL
				// lookup below. They stay null when mapping is off, no configuration exists, or
				// convert finds nothing.
				mappedParameters = urlMappingConfig.convert (request.getPathInfo ());
				if (mappedParameters != null) {
					// A copy is exposed as request attribute "mappedParameters" for later
					// processing of this request.
					request.setAttribute ("mappedParameters", new HashMap (mappedParameters));
				}
			}
		}

		// Portlet mode and window state.
		newPortletMode = ElbedorPortletURL.getPortletMode (request,
				mappedParameters);
		
		newWindowState = ElbedorPortletURL.getWindowState (request,
				mappedParameters);

		// Collect the parsed ids into the object.
		this.actionModuleId = ElbedorPortletURL.getActionModuleId (request,
				mappedParameters);
		this.renderModuleId = ElbedorPortletURL.getRenderModuleId (request,
				mappedParameters);
		this.resourceModuleId = ElbedorPortletURL.getResourceModuleId (request,
				mappedParameters);
		this.resourceId = ElbedorPortletURL.getResourceId (request,
				mappedParameters);
		this.pboxId = ElbedorPortletURL.getPBoxId (request,
				mappedParameters);
		this.portalActionHandlerId = ElbedorPortletURL.getPortalActionHandlerId (request,
				mappedParameters);
		this.portalPage = ElbedorPortletURL.getPortalPage (request,
				mappedParameters);
		
		//a request with action and render ids? 
		if (this.actionModuleId != null && this.renderModuleId != null) {
			NodeLogger.getNodeLogger (PreparedRequest.class).error ("request contains action and render module id. mapped parameters: {" + mappedParameters +  "}, request parameters: {" + request.getParameterMap () + "}");
			throw new IllegalStateException (
				"A Request must not have an action- AND renderrequest. actionModuleId: {"+
				actionModuleId+"} renderModuleId: {"+renderModuleId+"}");
		}

		// Render takes precedence, then action, then resource. Only the chosen id is split and
		// becomes affectedModuleId. Example: "news.comments" gives module "news" and plugin
		// "comments", and "a.b.c" gives module "a" and plugin "b.c".
		if (this.renderModuleId != null) {
			//split off the plugin id following the first dot
			int pointIndex = renderModuleId.indexOf ('.');
			if (pointIndex != -1) {
				this.pluginId = renderModuleId.substring (pointIndex + 1);
				this.renderModuleId = renderModuleId.substring (0, pointIndex);
			}
			this.affectedModuleId = this.renderModuleId;
		} else if (this.actionModuleId != null) {
			//split off the plugin id following the first dot
			int pointIndex = actionModuleId.indexOf ('.');
			if (pointIndex != -1) {
				this.pluginId = actionModuleId.substring (pointIndex + 1);
				this.actionModuleId = actionModuleId.substring (0, pointIndex);
			}
			this.affectedModuleId = this.actionModuleId;
		} else if (this.resourceModuleId != null) {
          //split off the plugin id following the first dot
          int pointIndex = resourceModuleId.indexOf ('.');
          if (pointIndex != -1) {
            this.pluginId = resourceModuleId.substring (pointIndex + 1);
            this.resourceModuleId = resourceModuleId.substring (0, pointIndex);
          }
          this.affectedModuleId = this.resourceModuleId;
      }

		// Remember the parsed Request-Parameters
		this.requestParameters = ElbedorPortletURL.getParameters (request, mappedParameters);
	}

	/**
	 * Gets the servletRequest.
	 * @return Returns a HttpServletRequest
	 */
	public HttpServletRequest getServletRequest () {
		return this.servletRequest;
	}

	/**
	 * Gets the current render module id, or null if it is an action request.
	 * @return Returns a String
	 */
	public String getRenderModuleId () {
		return this.renderModuleId;
	}

	/**
	 * Returns the affected module id. This may be the module that is currently processing an action or the module that is currently rendering. If none of these is set, then the module id of the resource is returned. 
	 * @return Returns a String
	 */
	public String getAffectedModuleId () {
		return this.affectedModuleId;
	}

	/**
	 * Gets the actionModuleId.
	 * @return Returns a String
	 */
	public String getActionModuleId () {
		return this.actionModuleId;
	}

	/**
	 * Returns the id of the module delivering the resource that is currently accessed via resource id
	 * @return resource module id
	 */
	public String getResourceModuleId () {
		return this.resourceModuleId;
	}

	/**
	 * Returns the id of the resource currently requested if a resource is requested.
	 * @return resource id
	 */
	public String getResourceId () {
		return resourceId;
	}

	/**
	 * Gets the portalActionHandlerId.
	 * @return Returns a String
	 */
	public String getPortalActionHandlerId () {
		return this.portalActionHandlerId;
	}

	/**
	 * Returns the current portlet mode.
	 * @return New Portlet Mode or null.
	 */
	public PortletMode getPortletMode () {
		return this.newPortletMode;
	}

	/**
	 * Returns the current window state.
	 * @return New window state or null.
	 */
	public WindowState getWindowState () {
		return this.newWindowState;
	}
	
	/**
	 * Returns the current requestParameters.
	 * @return requestParameters
	 */
	public Map getRequestParameters() {
		return requestParameters;
	}
	
	/**
	 * Check if the portlet mode is {@link ElbedorPortletMode#FULL}.
	 * @return true, if it is. Otherwise false.
	 */
	public boolean isBinaryWindowState () {
		// No portlet mode in the request means false.
		if (this.newPortletMode == null) {
			return false;
		}
		return this.newPortletMode.equals (ElbedorPortletMode.FULL);
	}

	/**
	 * Returns the current pluginId or null.
	 * @return pluginId
	 */
	public String getPluginId () {
		return pluginId;
	}

	/**
	 * Returns the pboxId.
	 * @return pboxId
	 */
	public String getPboxId () {
		return pboxId;
	}

	/**
	 * Returns the current portal page.
	 * @return portal page
	 */
	public String getPortalPage () {
		return portalPage;
	}

	/**
	 * Set the current portlet mode.
	 * @param portletMode
	 */
	public void setPortletMode (PortletMode portletMode) {
		// This overrides the mode parsed from the request.
		newPortletMode = portletMode;
	}
	
	/**
	 * Sets the current window state.
	 * @param windowState
	 */
	public void setWindowState (WindowState windowState) {
		newWindowState = windowState;
	}

	/**
	 * Check if the request is a resource request
	 * @return true for ResourceRequests, false for Action- or RenderRequests
	 */
	public boolean isResourceRequest () {
		// Only a resource module id makes this a resource request; a resource id alone does not.
		return !StringUtils.isEmpty (resourceModuleId);
	}

}
