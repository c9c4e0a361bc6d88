/*
 * Portlet that builds its views configuration from the "views" node module parameter by validating
 * JAXB unmarshalling when it loads. It renders that configuration through the "teaser" template in
 * the NORMAL window state and the "main" template when the window is MAXIMIZED. Actions first
 * switch the active view from the "view" request parameter, then fire an event named after the
 * "action" parameter that carries all request parameters. The views field is shared by all of
 * these paths and stays null when the parameter is missing or does not unmarshal to Views. In that
 * case rendering only logs, and the action and change handlers skip the view switch.
 */
package com.elbedor.portalnode.genericmodules.object;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.portalnode.genericmodules.object.generator.Views;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.Enumeration;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Node;

/**
 * Module ElbedorObjectModule
 */
public class ElbedorObjectModule extends AbstractElbedorPortlet {
	
	/**
	 * Debug-section for this module
	 */
	public final static String DEBUG_SECTION = "module.ElbedorObjectModule";
	
	/**
	 * My views configuration
	 */
	private Views views = null;
	
	/**
	 * Create an instance of the module
	 * @param moduleId portlet ID
	 * @throws PortletException
	 */
	public ElbedorObjectModule(String moduleId) throws PortletException {
		super(moduleId);
	}
	
	/**
	 * On a JAXBException the views field keeps its earlier value. On an
	 * IllegalComponentIdException it already holds the newly unmarshalled object.
	 */
	protected void onLoad() {
		super.onLoad();
		
		Node viewsDefinition = getElbedorPortletContext().getNodeModuleParameter("views");
		
		if (viewsDefinition != null) {
			try {
				JAXBContext context = JAXBContext.newInstance("com.elbedor.portalnode.genericmodules.object.jaxb");
				Unmarshaller unmarshaller = context.createUnmarshaller();

				unmarshaller.setValidating(true);
				Object object = unmarshaller.unmarshal(viewsDefinition);

				if (object instanceof Views) {
					this.views = (Views) object;
					this.views.generateFormComponent(this, null);
				} else {
					this.views = null;
				}
			} catch (JAXBException e) {
				logger.error("JAXBException happened in the unmarshalling process of JAXB", e);
			} catch (IllegalComponentIdException e) {
				logger.error("Illegal Component Id given in the generate Form Component process", e);
			}
		} else {
			this.views = null;
		}
	}

	/**
	 * Window states other than NORMAL and MAXIMIZED, for example MINIMIZED, produce no output at
	 * all.
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		if (WindowState.NORMAL.equals(request.getWindowState()) || WindowState.MAXIMIZED.equals(request.getWindowState())) {
			if (views != null) {
				try {
					// prepareRender and resetRendering bracket the template output; any exception
					// in between is logged as fatal, and the reset is then not reached.
					views.prepareRender(request, response);
					TemplateProcessor templateProcessor = getTemplateProcessor(request, response);

					templateProcessor.put("views", views.getViewMap());
					// The active view name may be null here, and "activeview" is then left out of
					// the template context.
					templateProcessor.put("form", renderPlugin(views.getActiveViewName(), request, response));
					if (views.getActiveViewName() != null) {
						templateProcessor.put("activeview", views.getViewByName(views.getActiveViewName()));
					}
					if (WindowState.NORMAL.equals(request.getWindowState())) {
						String tplOutput = templateProcessor.getOutput("teaser", this);

						response.getWriter().println(tplOutput);
					} else {
						response.getWriter().println(templateProcessor.getOutput("main", this));
					}
					views.resetRendering();
				} catch (Exception e) {
					logger.fatal("Template processing failed.", e);
				}
			} else {
				logger.fatal("No views found.");
			}
		}
	}
	
	/**
	 * Process action from the portal
	 * @param actionRequest action request
	 * @param actionResponse action response
	 * @throws PortletException
	 * @throws IOException
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// The view switch happens before the event fires, so event handlers already see the new
		// active view.
		String newView = actionRequest.getParameter("view");

		if (newView != null && newView.length() > 0) {
			if (views != null) {
				views.setActiveView(newView);
			}
		}
		String action = actionRequest.getParameter("action");

		if (action != null && action.length() > 0) {
			// For example action "refresh" gives "onRefresh". The length check above keeps
			// substring(0, 1) in range.
			String eventName = "on" + action.substring(0, 1).toUpperCase() + action.substring(1);
			ActionEvent e = new DefaultActionEvent(eventName);
			Enumeration names = actionRequest.getParameterNames();

			while (names.hasMoreElements()) {
				String parameterName = names.nextElement().toString();
				String[] values = actionRequest.getParameterValues(parameterName);

				// A single value is stored as a String and several as a String[]; "action" and
				// "view" are copied too.
				if (values.length == 1) {
					e.setParameter(parameterName, values[0]);
				} else {
					e.setParameter(parameterName, values);
				}
			}
			triggerEvent(actionRequest, e);
		}
	}
	
	/**
	 * Sets the active view from the module parameter "showview", if it is given.
	 */
	public void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();
		String newView = context.getStringModuleParameter("showview");

		// An empty parameter is treated like a missing one.
		if (newView != null && newView.length() > 0) {
			if (views != null) {
				views.setActiveView(newView);
			}
		}
	}
	
	/**
	 * Get url to the new view definition page
	 * @return url to new view form
	 */
	public String getNewViewURL() {
		throw new NotYetImplementedException();
	}

	/**
	 * Get the property for the given key
	 * @param key property key
	 * @return value for the given property, or null if no value is found
	 */
	public Object getProperty(String key) {
		// Values from the superclass win. "views" and "activeview" are only consulted when it
		// returns null, and "activeview" stays null while views is null.
		Object property = super.getProperty(key);

		if (property == null) {
			if ("views".equals(key)) {
				property = views;
			} else if ("activeview".equals(key)) {
				if (views != null) {
					// The active view is looked up by its name.
					property = views.getViewByName(views.getActiveViewName());
				}
			}
		}
		return property;
	}
}
