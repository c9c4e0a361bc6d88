/*
 * Hosts one view plugin created at load time and keeps a list of items that plugin events add to
 * or clear. In normal window state only the plugin's rendering is written. In maximized state the
 * plugin output and the list go to the "main" template. shownList is an instance field shared by
 * every render and event, so items stay across requests until a clearItems event arrives.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class ElbedorViewExampleModule extends AbstractElbedorPortlet {

	protected ViewPlugin viewPlugin;

	/**
	 * Items appended by addItem events; a Vector, so each single add or clear call is
	 * synchronized.
	 */
	protected List shownList = new Vector();

	/**
	 * Create an Instance of the example module
	 * @param moduleId The id of the module
	 * @throws PortletException
	 */
	public ElbedorViewExampleModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onLoad()
	 */
	protected void onLoad() {
		super.onLoad();

		// create a view plugin and register it
		ElbedorPlugin plugin = getElbedorPortletContext().createPlugin("ViewPlugin", "viewplugin", getPortletConfig());

		// If the context returns anything other than a ViewPlugin, nothing is registered and
		// viewPlugin stays null, which the normal-state branch of doView checks.
		if (plugin instanceof ViewPlugin) {
			viewPlugin = (ViewPlugin) plugin;
			registerPlugin("viewplugin", viewPlugin);
		}
	}

	/**
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		if (WindowState.NORMAL.equals(request.getWindowState())) {
			if (viewPlugin != null) {
				response.getWriter().print(renderPlugin("viewplugin", request, response));
			}
		} else if (WindowState.MAXIMIZED.equals(request.getWindowState())) {
			try {
				// get a template processor and initialize it
				TemplateProcessor templateProcessor = getTemplateProcessor(request, response);

				// The plugin's rendered HTML goes in as views and the live list as list, so the
				// template always sees the current items.
				templateProcessor.put("views", renderPlugin("viewplugin", request, response));
				templateProcessor.put("list", shownList);
				response.getWriter().print(templateProcessor.getOutput("main", this));
				returnTemplateProcessor(templateProcessor);
			} catch (Exception ex) {
				logger.error("error while rendering output", ex);
			}
		}
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onPluginEvent(EventRequest, EventResponse)
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		ActionEvent wrapperEvent = eventRequest.getEvent();

		// Plugin events arrive wrapped; the embedded event holds the command and the item
		// parameter.
		ActionEvent event = wrapperEvent.getEmbeddedEvent();

		if ("addItem".equals(event.getActionCommand())) {
			// Each addItem appends, so the same item can appear more than once; other commands
			// leave the list unchanged.
			shownList.add(event.getParameter("item"));
		} else if ("clearItems".equals(event.getActionCommand())) {
			shownList.clear();
		}
	}
}
