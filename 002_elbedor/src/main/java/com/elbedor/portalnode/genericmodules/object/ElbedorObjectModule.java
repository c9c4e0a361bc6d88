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
 * This portlet implements the Elbedor Object Module, a generic module which
 * renders configured views with a form.
 * 
 */
public class ElbedorObjectModule extends AbstractElbedorPortlet {


	/**
	 * Section for debugging output
	 */
	public static final String DEBUG_SECTION = "module.ElbedorObjectModule";
	
	/**
	 * Map of views
	 */
	private Views views = null;

	/**
	 * Create an instance of the PortalModule Object
	 */
	public ElbedorObjectModule(String moduleId) throws PortletException {
		// The module id is handed unchanged to the superclass constructor.
		super(moduleId);
	}

	/**
	 * onLoad method is used to potentially initialize the views variable
	 */
	protected void onLoad() {
		super.onLoad();
		ElbedorPortletContext context = getElbedorPortletContext();
		// This is the "views" module parameter as a DOM node. It is null when the parameter is not
		// configured, and then the module has no views.
		Node viewsDefinition = context.getNodeModuleParameter("views");

		if (viewsDefinition != null) {
			// create a JAXB Context from the same package name where the classes are contained
			JAXBContext jc;
			try {
				// The JAXB context is built from the package name, so that package must contain
				// the binding classes that produce Views.
				jc = JAXBContext.newInstance("com.elbedor.portalnode.genericmodules.object.jaxb");
				// create an Unmarshaller
				Unmarshaller u = jc.createUnmarshaller();
				// activate validation while the unmarshaller is creating the object structure
				u.setValidating(true);
				// unmarshal an object structure from the XML file
				Object object = u.unmarshal(viewsDefinition);
				// check if the object structure is an instance of Views
				if (object instanceof Views) {
					// Form components are generated once here, at load time. Later renders only
					// prepare and reset them.
					this.views = (Views) object;
					views.generateFormComponent(this, null);
				} else {
					// A document whose root is not Views counts the same as no views at all, and
					// doView then logs "No views found".
					this.views = null;
				}
			} catch (JAXBException e) {
				// On a JAXB error, views keeps whatever value it held before this load.
				logger.error("JAXBException happened in the unmarshalling process of JAXB", e);
			} catch (IllegalComponentIdException e) {
				// If this exception is thrown, views has already been assigned above, even though
				// generating the components failed.
				logger.error("Illegal Component Id given in the generate Form Component process", e);
			}
		} else {
			this.views = null;
		}
	}

	/**
	 * Render the the portlet
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Only the NORMAL and MAXIMIZED window states produce output. MINIMIZED and any other
		// state render nothing.
		if (WindowState.NORMAL.equals(request.getWindowState())
				|| WindowState.MAXIMIZED.equals(request.getWindowState())) {
			if (views != null) {
				try {
					// load the form components
					views.prepareRender(request, response);

					// get the template engine
					TemplateProcessor templateProcessor = getTemplateProcessor(request, response);

					templateProcessor.put("views", views.getViewMap());
					// The active view name may be null here. The "activeview" entry is only added
					// when a name exists, so templates must cope with it being absent.
					templateProcessor.put("form", renderPlugin(views.getActiveViewName(), request, response));
					if (views.getActiveViewName() != null) {
						templateProcessor.put("activeview", views.getViewByName(views.getActiveViewName()));
					}


					String tplOutput;
					// NORMAL renders the "teaser" template and MAXIMIZED renders the "main"
					// template.
					if (WindowState.NORMAL.equals(request.getWindowState())) {
						tplOutput = templateProcessor.getOutput("teaser", this);
						response.getWriter().println(tplOutput);
					} else {
						response.getWriter().println(templateProcessor.getOutput("main", this));
					}
					// The reset only runs after the output has been written. If an exception is
					// thrown earlier, it is skipped.
					views.resetRendering();
				} catch (Exception e) {
					// Exceptions are logged and not rethrown, so the request completes with no
					// portlet output.
					logger.fatal("Template processing failed.", e);
				}
			} else {
				logger.fatal("No views found.");
			}
		}
	}

	/**
	 * Process actions
	 */
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		// The view switch is applied before the action check, so a request that carries only
		// "view" still changes the active view.
		String viewName = request.getParameter("view");
		if (viewName != null && viewName.length() > 0 && views != null) {
			views.setActiveView(viewName);
		}

		// get the action parameter
		String action = request.getParameter("action");
		
		// Without an action, no event is fired.
		if (action == null || action.length() <= 0) {
			return;
		}

		// The first letter is upper-cased and "on" is put in front. For example, "save" becomes
		// "onSave" and "x" becomes "onX".
		String eventName = "on" + action.substring(0,1).toUpperCase() + action.substring(1);
		ActionEvent e = new DefaultActionEvent(eventName);
		// Every request parameter is copied into the event, including "view" and "action".
		Enumeration en = request.getParameterNames();
		while (en.hasMoreElements()) {
			String parameterName = en.nextElement().toString();
			String[] values = request.getParameterValues(parameterName);

			// A single value is stored as a String and several values as a String[], so handlers
			// must accept both types.
			if (values.length == 1) {
				// put a single value in the event
				e.setParameter(parameterName, values[0]);
			} else {
				// put the array of values in the event
				e.setParameter(parameterName, values);
			}
		}

		// trigger the event
		triggerEvent(request, e);
	}

	/**
	 * Called when module parameters have changed. Activates the view given
	 * in the module parameter "showview"
	 */
	public void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();
		// The "showview" module parameter is ignored when it is empty or when no views are loaded.
		String viewName = context.getStringModuleParameter("showview");

		if (viewName != null && viewName.length() > 0 && views != null) {
			views.setActiveView(viewName);
		}
	}

	/**
	 * get the new view url
	 */
	public String getNewViewURL() {
		throw new NotYetImplementedException();
	}

	/**
	 * get the property with the given name
	 */
	public Object getProperty(String key) {
		// Superclass properties take precedence. "views" and "activeview" are only used when the
		// superclass returns null.
		Object property = super.getProperty(key);

		if (property == null) {
			if ("views".equals(key)) {
				property = views;
			} else if ("activeview".equals(key) && views != null) {
				// The active view is looked up by its name, as doView does.
				property = views.getViewByName(views.getActiveViewName());
			}
		}
		return property;
	}
}
