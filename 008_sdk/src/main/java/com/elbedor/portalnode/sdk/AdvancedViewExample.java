/*
 * Shows either the rendering of the view plugin it creates or a template page with the data of
 * that plugin's "demo" view and a back link. The choice is kept in the session attribute
 * SESSION_OUTPUT and in the plugin's active view, and the two are always set together:
 * onPluginEvent sets both to "view" on the plugin's "view" command, processAction sets both to
 * "demo" when the back link is followed, and doView reads the attribute to pick the output.
 */
package com.elbedor.portalnode.sdk;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class AdvancedViewExample extends AbstractElbedorPortlet {

	/**
	 * Only the value "view" selects the template page; a missing value or any other value falls
	 * back to the plugin rendering.
	 */
	private static final String SESSION_OUTPUT = "com.elbedor.AdvancedViewExample.output";

	public AdvancedViewExample(String moduleId) throws PortletException {
		super(moduleId);
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		ElbedorPlugin plugin = getElbedorPortletContext().createPlugin("ViewPlugin", "viewplugin", getPortletConfig());

		// The plugin is registered only when it really is a ViewPlugin, because the other methods
		// cast it to that type under the name "viewplugin".
		if (plugin instanceof ViewPlugin) {
			registerPlugin("viewplugin", plugin);
		}
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		if ("back".equals(request.getParameter("action"))) {
			((ViewPlugin) getPlugin("viewplugin")).setActiveView("demo");
			request.getPortletSession().setAttribute(SESSION_OUTPUT, "demo");
		}
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		Object output = renderRequest.getPortletSession().getAttribute(SESSION_OUTPUT);

		// Example: on the first render the attribute is null, so the plugin output is shown; after
		// a "view" event it holds "view", so the template branch runs.
		if (output == null || !"view".equals(output.toString())) {
			renderResponse.getWriter().print(renderPlugin("viewplugin", renderRequest, renderResponse));
		} else {
			ElbedorPortletContext ctx = getElbedorPortletContext();
			TemplateProcessor templateProcessor = ctx.getTemplateProcessor(this, getPortletConfig());

			try {
				PortletURL actionURL = renderResponse.createActionURL();

				actionURL.setParameter("action", "back");
				templateProcessor.put("data", ((ViewPlugin) getPlugin("viewplugin")).getViewDataAsMap("demo"));
				// The template gets an action URL with action=back, which processAction turns into
				// a switch back to "demo".
				templateProcessor.put("backlink", actionURL);

				renderResponse.getWriter().print(templateProcessor.getOutput("output", this));
			} catch (PrivateKeyException e) {
				logger.error(e);
			} catch (TemplateNotFoundException e) {
				logger.error(e);
			} finally {
				returnTemplateProcessor(templateProcessor);
			}
		}
	}

	@Override
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		super.onPluginEvent(eventRequest, eventResponse);
		// The plugin delivers its own action wrapped inside the event, so the command is read from
		// the embedded event.
		ActionEvent event = eventRequest.getEvent().getEmbeddedEvent();

		if ("view".equals(event.getActionCommand())) {
			((ViewPlugin) getPlugin("viewplugin")).setActiveView("view");
			eventRequest.getPortletSession().setAttribute(SESSION_OUTPUT, "view");
		}
	}
}
