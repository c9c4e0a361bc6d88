package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;

/**
 * Wrapper for the HttpServletRequest and further needed request meta data
 */
public class PreparedRequest {

	/**
	 * Replaced by every call to prepare; all other fields here are derived from this request
	 * during prepare.
	 */
	private HttpServletRequest servletRequest;

	private String actionModuleId = null;

	private String renderModuleId = null;

	private String resourceModuleId = null;

	private String resourceId = null;

	private String pboxId = null;

	// plugin id
	private String pluginId = null;

	private String portalPage = null;

	private String affectedModuleId = null;

	private String portalActionHandlerId = null;

	private WindowState newWindowState = null;

	private PortletMode newPortletMode = null;

	private Map<String, String[]> requestParameters;

	private List<String> removedPublicRenderParameters;

	/**
	 * Create an instance of the (wrapped) request
	 * @param servletRequest
	 */
	public PreparedRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;

		// All parsing happens in prepare, so the getters are filled as soon as the constructor
		// returns.
		prepare(servletRequest);
	}

	/**
	 * (Re)prepare the given {@link HttpServletRequest} to be used.
	 * @param servletRequest
	 */
	public void prepare(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;

		Portal portal = Portal.getCurrentPortal();

		Map<String, String[]> mappedParameters = null;

		// Without URL mappings, or without a mapping configuration, mappedParameters stays null
		// and every ElbedorPortletURL lookup below receives null for it.
		if (portal.isUrlMappings()) {// if there are url mappings
			// get mappings from config
			URLMappingConfiguration urlMappingConfiguration = portal.getUrlMappingConfiguration();

			if (urlMappingConfiguration != null) {

				// convert the url into parameter
				mappedParameters = urlMappingConfiguration.convert(servletRequest.getPathInfo());

				if (mappedParameters != null) {
					// store these in the request
					servletRequest.setAttribute("mappedParameters", new HashMap<String, String[]>(mappedParameters));
				}
			}
		}

		newPortletMode = ElbedorPortletURL.getPortletMode(servletRequest, mappedParameters);
		newWindowState = ElbedorPortletURL.getWindowState(servletRequest, mappedParameters);

		actionModuleId = ElbedorPortletURL.getActionModuleId(servletRequest, mappedParameters);
		renderModuleId = ElbedorPortletURL.getRenderModuleId(servletRequest, mappedParameters);
		resourceModuleId = ElbedorPortletURL.getResourceModuleId(servletRequest, mappedParameters);
		resourceId = ElbedorPortletURL.getResourceId(servletRequest, mappedParameters);

		//parse optional PortalBox ID - may be null
		pboxId = ElbedorPortletURL.getPBoxId(servletRequest, mappedParameters);

		//parsed optional PortalActionHandler ID - may be null
		portalActionHandlerId = ElbedorPortletURL.getPortalActionHandlerId(servletRequest, mappedParameters);

		// parse optional Portal Page name
		portalPage = ElbedorPortletURL.getPortalPage(servletRequest, mappedParameters);
		removedPublicRenderParameters = ElbedorPortletURL.getRemovedPublicRenderParams(servletRequest, mappedParameters);

		// Do not allow action and render requests simultaneously
		if (actionModuleId != null && renderModuleId != null) {
			NodeLogger.getNodeLogger(PreparedRequest.class).error(
					"request contains action and render module id. mapped parameters: {" + mappedParameters
							+ "}, request parameters: {" + servletRequest.getParameterMap() + "}");
			throw new IllegalStateException("A Request must not have an action- AND renderrequest. actionModuleId: {" + actionModuleId + "} renderModuleId: {"
					+ renderModuleId + "}");
		}

		// Priority is render, then action, then resource; only the first non-null id becomes
		// affectedModuleId. The split is at the first '.', so "mod.plug.x" gives module "mod" and
		// plugin "plug.x".
		pluginId = null;
		affectedModuleId = null;
		if (renderModuleId != null) {
			int pointIndex = renderModuleId.indexOf('.');

			// parse plugin ID
			if (pointIndex != -1) {
				pluginId = renderModuleId.substring(pointIndex + 1);
				renderModuleId = renderModuleId.substring(0, pointIndex);
			}

			this.affectedModuleId = renderModuleId;
		} else if (actionModuleId != null) {
			int pointIndex = actionModuleId.indexOf('.');

			// parse plugin ID
			if (pointIndex != -1) {
				pluginId = actionModuleId.substring(pointIndex + 1);
				actionModuleId = actionModuleId.substring(0, pointIndex);
			}

			this.affectedModuleId = actionModuleId;
		} else if (resourceModuleId != null) {
			int pointIndex = resourceModuleId.indexOf('.');

			// parse plugin ID
			if (pointIndex != -1) {
				pluginId = resourceModuleId.substring(pointIndex + 1);
				resourceModuleId = resourceModuleId.substring(0, pointIndex);
			}

			this.affectedModuleId = resourceModuleId;
		}

		// Read after the module ids are settled, with the same mapped parameters as every lookup
		// above.
		requestParameters = ElbedorPortletURL.getParameters(servletRequest, mappedParameters);
	}

	/**
	 * Get the original HTTP Servlet Request
	 * @return
	 */
	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

	/**
	 * return renderModuleId
	 */
	public String getRenderModuleId() {
		return renderModuleId;
	}

	/**
	 * return actionModuleId
	 */
	public String getActionModuleId() {
		return actionModuleId;
	}

	/**
	 * Get the resource module ID
	 * @return resource module ID
	 */
	public String getResourceModuleId() {
		return resourceModuleId;
	}

	/**
	 * Get the resource ID
	 * @return resource ID
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * Get the Portal Action Handler ID
	 * @return Portal Action Handler ID
	 */
	public String getPortalActionHandlerId() {
		return portalActionHandlerId;
	}

	/**
	 * Get the Module ID to whom this request is specified - the
	 * renderModuleId if it exists, else the actionModuleId or the resourceModuleId
	 */
	public String getAffectedModuleId() {
		return affectedModuleId;
	}

	/**
	 * Get the portlet mode used in this request
	 */
	public PortletMode getPortletMode() {
		return newPortletMode;
	}

	/**
	 * Get the window state used in this request
	 */
	public WindowState getWindowState() {
		return newWindowState;
	}

	/**
	 * Get the parameter map to be used for this request
	 * @return parameter map
	 */
	public Map<String, String[]> getRequestParameters() {
		return requestParameters;
	}

	/**
	 * Tells whether this request uses a Portlet Mode
	 * which is defined to be rendered as binary.
	 */
	public boolean isBinaryWindowState() {
		// Despite the name, this checks the portlet mode, not the window state. A null mode counts
		// as not binary.
		if (newPortletMode == null) {
			return false;
		}
		return newPortletMode.equals(ElbedorPortletMode.FULL);
	}

	/**
	 * Get the Plugin Id of this request
	 * @return plugin id, if it could be extracted, else null
	 */
	public String getPluginId() {
		return pluginId;
	}

	/**
	 * Get the PortalBox ID
	 * @return PortalBox ID
	 */
	public String getPboxId() {
		return pboxId;
	}

	/**
	 * Get the optional Portal Page name
	 * @return optional Portal Page name
	 */
	public String getPortalPage() {
		return portalPage;
	}

	/**
	 * Set portletMode for the request
	 * @param portletMode
	 */
	public void setPortletMode(PortletMode portletMode) {
		// Overrides the mode parsed in prepare; a later call to prepare parses it again.
		newPortletMode = portletMode;
	}

	/**
	 * Set windowstate for the request
	 * @param windowState
	 */
	public void setWindowState(WindowState windowState) {
		// Overrides the state parsed in prepare; a later call to prepare parses it again.
		newWindowState = windowState;
	}

	/**
	 * Returns true if this request is a resource request
	 *
	 * @return true if its a resource request
	 */
	public boolean isResourceRequest() {
		// Decided by the resource module id alone, after any plugin suffix was cut off in prepare.
		return !StringUtils.isEmpty(resourceModuleId);
	}

	/**
	 * Return the removed public render parameters of the request
	 *
	 * @return list of removed public render parameters
	 */
	public List<String> getRemovedPublicRenderParams() {
		return removedPublicRenderParameters;
	}
}
