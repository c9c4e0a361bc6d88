/*
 * Runs a remote web search through an Axis-generated client stub and shows the result. In normal
 * window state only the view plugin's form is printed. In maximized state the "main" template gets
 * the plugin output as "views" and the last result from the session attribute "result".
 * onPluginEvent handles the plugin's "search" command: it reads "query" and "license" from the
 * embedded event and stores the result in the session for the next render.
 */
package com.elbedor.portalnode.sdk;

import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.portalnode.genericmodules.examples.googlesearch.GoogleSearchBindingStub;
import com.elbedor.portalnode.genericmodules.examples.googlesearch.GoogleSearchResult;

import java.io.IOException;
import java.net.URL;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.apache.axis.client.Service;

public class GoogleSearchExample extends AbstractElbedorPortlet {

	/**
	 * Set only when onLoad created a ViewPlugin; otherwise it stays null, which doView checks in
	 * normal state.
	 */
	protected ViewPlugin viewPlugin;

	public GoogleSearchExample(String moduleId) throws PortletException {
		super(moduleId);
	}

	@Override
	protected void onLoad() {
		super.onLoad();

		ElbedorPlugin plugin = getElbedorPortletContext().createPlugin("ViewPlugin", "viewplugin", getPortletConfig());

		if (plugin instanceof ViewPlugin) {
			viewPlugin = (ViewPlugin) plugin;
			registerPlugin("viewplugin", viewPlugin);
		}
	}

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Window states other than normal and maximized, such as minimized, print nothing.
		if (WindowState.NORMAL.equals(request.getWindowState())) {
			if (viewPlugin != null) {
				response.getWriter().print(renderPlugin("viewplugin", request, response));
			}
		} else if (WindowState.MAXIMIZED.equals(request.getWindowState())) {
			// Declared null outside the try so that finally can tell whether a processor was
			// obtained before a failure.
			TemplateProcessor templateProcessor = null;
			try {
				ElbedorPortletContext ctx = getElbedorPortletContext();
				templateProcessor = ctx.getTemplateProcessor(this, getPortletConfig());

				templateProcessor.put("views", renderPlugin("viewplugin", request, response));

				Object result = request.getPortletSession().getAttribute("result");

				// The instanceof check also covers a missing attribute, since null is not an
				// instance; in that case the template gets no "result".
				if (result instanceof GoogleSearchResult) {
					templateProcessor.put("result", result);
				}

				response.getWriter().print(templateProcessor.getOutput("main", this));
			} catch (Exception ex) {
				logger.error("error while rendering output", ex);
			} finally {
				if (templateProcessor != null) {
					returnTemplateProcessor(templateProcessor);
				}
			}
		}
	}

	@Override
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		ActionEvent wrapperEvent = eventRequest.getEvent();
		ActionEvent event = wrapperEvent.getEmbeddedEvent();

		if ("search".equals(event.getActionCommand())) {
			try {
				// Both checks run before the decision, so an empty query and an empty license are
				// each logged; the search runs only when both are present.
				boolean doQuery = true;
				Service service = new Service();
				URL url = new URL("http://api.google.com/search/beta2");
				GoogleSearchBindingStub gs = new GoogleSearchBindingStub(url, service);
				Object q = event.getParameter("query");

				if (q == null || "".equals(q)) {
					logger.error("query was empty.");
					doQuery = false;
				}
				Object lic = event.getParameter("license");

				if (lic == null || lic.equals("")) {
					logger.error("license key was empty.");
					doQuery = false;
				}
				if (doQuery) {
					GoogleSearchResult result = gs.doGoogleSearch(lic.toString(), q.toString(), 0, 10, true, "", true, "", "", "");

					// The new result replaces any earlier one in the session and is shown by the
					// next maximized render.
					eventRequest.getPortletSession().setAttribute("result", result);
				}
			} catch (IOException e) {
				// The failure message is written into the plugin's property at the path
				// views.GoogleSearch.components.query.error, so the view can show it; a failure of
				// that step is only logged.
				PropertySetter setter = new PropertySetter(viewPlugin);

				try {
					setter.setProperty("views.GoogleSearch.components.query.error", e.getLocalizedMessage());
				} catch (Exception ex) {
					logger.error("failed to set error in view", ex);
				}
			}
		}
	}
}
