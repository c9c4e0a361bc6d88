/*
 * Renders a portlet's view plugin and, when it can, wraps the result in a page frame loaded from
 * an internal content.node URL. On each plugin action and each render, a non-empty "sid" request
 * parameter is copied into the application-scope session, so later renders reuse it. doView builds
 * a URL from the configured internal base, the module's "do" parameter and that sid, then loads it
 * through the "URLLoaderAction" pluggable action. If the returned content contains "$content", it
 * is processed as a template with the rendered view bound to "content". Otherwise the view is
 * printed unchanged.
 */
package com.elbedor.contentnode.portlets;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.portalnode.action.PluggableActionInvoker;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.ViewPortlet;

import java.io.IOException;
import java.net.URLEncoder;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class CNViewPortlet extends ViewPortlet {
	public CNViewPortlet(String moduleId) throws PortletException {
		super(moduleId);
	}

	@Override
	public void afterProcessPluginAction(String pluginId,
			ActionRequest actionRequest, ActionResponse actionResponse) {
		super.afterProcessPluginAction(pluginId, actionRequest, actionResponse);
		// Runs after the parent's handling, so a sid sent with an action is already stored when
		// the following render reads it.
		updateSID(actionRequest);
	}

	protected void updateSID(PortletRequest request) {
		String sid = request.getParameter("sid");
		if (!StringUtils.isEmpty(sid)) {
			// Application scope makes the value visible to every portlet of the application in
			// this session. A missing or empty parameter leaves any earlier value in place.
			request.getPortletSession().setAttribute("sid", sid, PortletSession.APPLICATION_SCOPE);
		}
	}

	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException,
			IOException {
		ElbedorPortletContext context = (ElbedorPortletContext) getPortletContext();

		// get "do" parameter
		String theDo = context.getStringModuleParameter("do");

		// get sid (either updated or from session)
		updateSID(renderRequest);
		// Read back from the session rather than the request, so a render that carries no sid
		// parameter still uses the last one stored.
		String sid = ObjectTransformer.getString(renderRequest.getPortletSession().getAttribute("sid",
				PortletSession.APPLICATION_SCOPE), null);

		// resolve URL of internal portal of content.node
		String internalGCNUrl;

		try {
			internalGCNUrl = ObjectTransformer.getString(context.getPortalResolver().resolve(
					"portal.properties.contentnode_url_internal", false),
					null);
		} catch (UnknownPropertyException e) {
			throw new PortletException("Error while rendering " + this, e);
		}

		// Catches both a null resolver result and an empty string, so rendering fails instead of
		// building a URL without a base.
		if (StringUtils.isEmpty(internalGCNUrl)) {
			throw new PortletException("Error while rendering portlet: contentnode_url_internal is empty");
		}

		// determine url
		String doURL = internalGCNUrl + "?do=" + theDo + "&sid=" + (sid == null ? sid : URLEncoder.encode(sid, "UTF-8")) + "&clip=1";

		// render the view plugin
		String renderedView = renderPlugin("viewplugin", renderRequest, renderResponse);

		// create the action request object
		PluggableActionRequest request = PluggableActionInvoker.createRequestObject();

		// set the url parameter
		request.setParameter("url", doURL);

		// create the action response object
		PluggableActionResponse response = PluggableActionInvoker.createResponseObject();

		// invoke the pluggable action
		String contentFrame = null;

		// If the action reports failure, contentFrame stays null and the view is printed without a
		// frame.
		if (PluggableActionInvoker.invokeAction("URLLoaderAction", request, response)) {
			// get the content frame
			contentFrame = ObjectTransformer.getString(response.getParameter("content"), null);
		}

		logger.debug(contentFrame);

		// build output
		if (contentFrame != null && contentFrame.indexOf("$content") >= 0) {
			// render into the content frame
			logger.debug("Rendering into contentFrame");
			TemplateProcessor proc = getElbedorPortletContext().getTemplateProcessor(this, getPortletConfig(), renderRequest, renderResponse);

			try {
				proc.put("content", renderedView);
				// The fetched frame itself is the template source, so its "$content" reference
				// receives the rendered view bound just above.
				renderResponse.getWriter().print(proc.getOutputForSource(contentFrame, this));
			} catch (Exception e) {
				throw new PortletException("Error while clipping portlet", e);
			}
		} else {
			// just directly return the view
			logger.debug("Rendering directly to the output");
			renderResponse.getWriter().print(renderedView);
		}
	}
}
