package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.info2.View;
import com.elbedor.portalnode.genericmodules.info2.Views;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.PortletURLProvider;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.templateengine.TemplateURLWrapper;

import java.io.IOException;
import java.util.Enumeration;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Node;

/**
 * This class produces the Main View for the ObjectInfoModule2 information query tool.
 * It will initialize and display the different subviews and process the actions of the views.
 */
public class ElbedorObjectInfoModule2 extends AbstractElbedorPortlet {

	public static final String EVENT_VIEWSELECT = "onViewSelect";

	/**
	 * the declared views
	 */
	protected Views views;

	public ElbedorObjectInfoModule2(String moduleId)
			throws PortletException {
		super(moduleId);
	}

	@Override
	protected void doView(RenderRequest renderRequest, final RenderResponse renderResponse) throws PortletException, IOException {

		TemplateProcessor tplProc = getTemplateProcessor(renderRequest, renderResponse);

		try {

			// URLs are created from this render response on demand. On failure the error is logged
			// and null is returned, so the template receives null instead of an exception.
			PortletURLProvider urlProvider = new PortletURLProvider() {

				public PortletURL getActionURL() {
					try {
						return new TemplateURLWrapper(renderResponse.createActionURL());
					} catch (PortletException ex) {

						NodeLogger.getLogger(getClass()).error("error while providing portlet url", ex);
						return null;
					}
				}

				public PortletURL getRenderURL() {
					try {
						return new TemplateURLWrapper(renderResponse.createRenderURL());
					} catch (PortletException ex) {

						NodeLogger.getLogger(getClass()).error("error while providing render url", ex);
						return null;
					}
				}
			};
			// The views get the same provider, so the links they generate target this response.
			tplProc.put("urls", urlProvider);

			// set a reference to the views in this template
			if (views != null) {
				// correct Template-access
				tplProc.put("views", views.getViewMap());
				// correct Portlet-URL generation
				views.setPortletURLProvider(urlProvider);
			}

			// execute the main template
			renderResponse.getWriter().print(tplProc.getOutput("main", this));

			// check if the selected view is cached. if yes, check if it needs to
			// be refreshed
			if (views != null) {
				// The client is asked to reload after 10 seconds only when the selected view is
				// both cached and refreshing. No header is sent unless the response is a
				// ElbedorRenderResponse.
				View selectedView = views.getSelectedView();
				if (selectedView != null && selectedView.isCached() && selectedView.isRefreshing()) {
					if (renderResponse instanceof ElbedorRenderResponse) {
						ElbedorRenderResponse elbedorRenderResponse = (ElbedorRenderResponse) renderResponse;
						// add a refresh header into the response
						elbedorRenderResponse.addHeader("Refresh", "10");
					}
				}
			}

		} catch (IOException e) {
			// Errors are logged and not rethrown. If the main template is missing or cannot be
			// filled, nothing from it is written.
			logger.error("failed to get response write", e);
		} catch (TemplateNotFoundException e) {
			logger.error("main template not found", e);
		} catch (PrivateKeyException e) {
			logger.error("cannot put objects into template context", e);
		}
	}

	@Override
	protected void onLoad() {
		super.onLoad();

		// get view information
		Node viewsDefinition = getElbedorPortletContext().getNodeModuleParameter("views");
		if (viewsDefinition != null) {
			// jaxb-unmarshall
			try {

				// The root object must be a Views; otherwise views is set to null. Validation is
				// enabled, so an invalid definition ends in the JAXBException branch.
				JAXBContext context = JAXBContext.newInstance("com.elbedor.portalnode.genericmodules.info.jaxb");
				Unmarshaller unmarshaller = context.createUnmarshaller();

				unmarshaller.setValidating(true);

				Object object = unmarshaller.unmarshal(viewsDefinition);
				if (object instanceof Views) {
					views = (Views) object;
					views.init(this);
				} else {
					logger.error("unmarshalled object is " + object.getClass().getName()
							+ " and should be com.elbedor.portalnode.genericmodules.info2.Views");
					views = null;
				}
			} catch (JAXBException e) {
				// In this case views is left unchanged.
				logger.error("JAXBException happened in the unmarshalling process of JAXB", e);
			}

		} else {
			// With views null, doView, doFull and processAction skip all view handling.
			views = null;
			logger.warn("no views declared for module " + getModuleId());
		}

	}

	/**
	 * In the "full" mode, the requested view writes its content
	 * directly without any surrounding markup
	 * 
	 * @param request The request
	 * @param response The response
	 * @throws PortletException
	 * @throws IOException
	 */
	@Override
	protected void doFull(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String viewId = request.getParameter("view");

		// the view will write everything out
		if (views != null) {
			View view = views.getView(viewId);
			if (view != null && view.isVisible()) {
				// The content type is set only when the view declares one. An invisible view
				// is logged as not existing.
				if (view.isSetContentType()) {
					response.setContentType(view.getContentType());
				}
				response.getWriter().print(view.toString());
			} else {
				logger.error("cannot render view " + viewId + " in full mode: view does not exist");
			}
		} else {
			logger.error("cannot render view " + viewId + " in full mode: no views defined");
		}
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {

		String viewId = request.getParameter("view");
		String action = request.getParameter("action");
		boolean triggerActionEvent = false;

		// try to select the view
		if ("select".equals(action)) {
			// The event is triggered only if selectView reports success, whereas refresh triggers
			// it whenever views exist.
			if (views != null && views.selectView(viewId)) {
				triggerActionEvent = true;
			}
		} else if ("refresh".equals(action)) {
			if (views != null) {
				views.refreshView(viewId);
				triggerActionEvent = true;
			}
		} else if (action != null && action.length() > 0) {
			// in all other cases, trigger the onXyz event of the main content
			triggerActionEvent = true;
		}

		if (triggerActionEvent) {

			// build an actionevent
			String eventName = "on" + action.substring(0, 1).toUpperCase() + action.substring(1);

			ActionEvent e = new DefaultActionEvent(eventName);

			// loop through all parameters
			for (Enumeration params = request.getParameterNames(); params.hasMoreElements();) {
				String parameterName = params.nextElement().toString();
				String[] values = request.getParameterValues(parameterName);

				// A single-valued parameter is passed as a String, a repeated one as a String[].
				if (values.length == 1) {

					e.setParameter(parameterName, values[0]);

				} else {
					e.setParameter(parameterName, values);
				}
			}

			// trigger the event
			triggerEvent(request, e);
		}

	}

	public Object getProperty(String key) {
		Object property = super.getProperty(key);

		// Views are exposed under "views" only when the parent has no such property.
		if (property == null && "views".equals(key)) {
			property = views;
		}
		return property;
	}

	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		String newView = context.getStringModuleParameter("showview");
		// A missing or empty "showview" is ignored. Selecting here triggers no event.
		if (newView != null && newView.length() > 0 && views != null) {
			views.selectView(newView);
		}
	}
}
