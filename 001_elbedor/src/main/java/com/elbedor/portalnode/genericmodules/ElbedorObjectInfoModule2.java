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
 * The Object Info module renders selectable views through its "main"
 * template. The views are read from the module parameter
 * <code>views</code>, which is unmarshalled with JAXB.
 */

public class ElbedorObjectInfoModule2 extends AbstractElbedorPortlet {

	/**
	 * fired when a view is selected
	 */
	public final static String EVENT_VIEWSELECT = "onViewSelect";

	/**
	 * the views that can be selected and be displayed by this module
	 */
	protected Views views;

	/**
	 * create a new instance of the object info module
	 * 
	 * @param moduleId
	 *            id of the module
	 * @throws PortletException
	 */
	public ElbedorObjectInfoModule2(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * renders the main template, with the url provider and the map of views
	 * in the template context
	 */
	protected void doView(RenderRequest renderRequest,
			final RenderResponse renderResponse) throws PortletException,
			IOException {
		TemplateProcessor tplProc = getTemplateProcessor(renderRequest,
				renderResponse);

		try {
			PortletURLProvider urlProvider = new PortletURLProvider() {

				public PortletURL getActionURL() {
					try {
						return new TemplateURLWrapper(renderResponse.createActionURL());
					} catch (PortletException e) {
						NodeLogger.getLogger(getClass()).error(
								"error while providing portlet url", e);
						return null;
					}
				}

				public PortletURL getRenderURL() {
					try {
						return new TemplateURLWrapper(renderResponse.createRenderURL());
					} catch (PortletException e) {
						NodeLogger.getLogger(getClass()).error(
								"error while providing render url", e);
						return null;
					}
				}

			};

			tplProc.put("urls", urlProvider);
			
			if (views != null) {
				tplProc.put("views", views.getViewMap());
				views.setPortletURLProvider(urlProvider);
			}

			renderResponse.getWriter().print(tplProc.getOutput("main", this));
			if (views != null) {
				View selectedView = views.getSelectedView();
	
				if (selectedView != null) {
					if (selectedView.isCached() && selectedView.isRefreshing() && renderResponse instanceof ElbedorRenderResponse) {
						ElbedorRenderResponse elbedorRenderResponse = (ElbedorRenderResponse) renderResponse;
	
						elbedorRenderResponse.addHeader("Refresh", "10");
					}
				}
			}
		} catch (IOException e) {
			logger.error("failed to get response write", e);
		} catch (TemplateNotFoundException e) {
			logger.error("main template not found", e);
		} catch (PrivateKeyException e) {
			logger.error("cannot put objects into template context", e);
		}
	}

	protected void onLoad() {
		super.onLoad();
		Node xml = getElbedorPortletContext().getNodeModuleParameter(
				"views");

		if (xml != null) {
			try {
				JAXBContext jc = JAXBContext
						.newInstance("com.elbedor.portalnode.genericmodules.info.jaxb");
				Unmarshaller u = jc.createUnmarshaller();

				// enable validation
				u.setValidating(true);

				Object unmarshalled = u.unmarshal(xml);

				if (unmarshalled instanceof Views) {
					views = (Views) unmarshalled;
					views.init(this);
				} else {
					logger
							.error("unmarshalled object is "
									+ unmarshalled.getClass().getName()
									+ " and should be com.elbedor.portalnode.genericmodules.info2.Views");
					views = null;
				}
			} catch (JAXBException e) {
				logger
						.error(
								"JAXBException happened in the unmarshalling process of JAXB",
								e);
			}
		} else {
			views = null;
			logger.warn("no views declared for module " + getModuleId());
		}
	}

	protected void doFull(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		String viewId = request.getParameter("view");

		// find selected view
		if (views != null) {
			View view = views.getView(viewId);

			if (view != null && view.isVisible()) {
				if (view.isSetContentType()) {
					response.setContentType(view.getContentType());
				}
				response.getWriter().print(view.toString());
			} else {
				logger.error("cannot render view " + viewId
						+ " in full mode: view does not exist");
			}
		} else {
			logger.error("cannot render view " + viewId
					+ " in full mode: no views defined");
		}
	}

	/**
	 * Processes the actions <br>
	 * Actions can be<br>
	 * <i>select</i> to select a new view,<br>
	 * <i>refresh</i> to refresh the given view (useful for cached views),<br>
	 * an arbitrary id (without "<code>on</code>" as a prefix) that will result
	 * in triggering a Event with name <code>on<i>id</i></code>
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {
		String viewId = request.getParameter("view");
		String action = request.getParameter("action");

		boolean triggerActionEvent = false;

		if ("select".equals(action)) {
			if (views != null && views.selectView(viewId)) {
				triggerActionEvent = true;
			}
		} else if ("refresh".equals(action)) {
			if (views != null) {
				views.refreshView(viewId);
				triggerActionEvent = true;
			}
		} else if (action != null && action.length() > 0) {
			// some other action, just trigger the "onXYZ" event of this action
			triggerActionEvent = true;
		}

		if (triggerActionEvent) {
			// perform onXYZ event
			String eventName = "on" + action.substring(0, 1).toUpperCase()
					+ action.substring(1);

			ActionEvent e = new DefaultActionEvent(eventName);
			Enumeration params = request.getParameterNames();

			while (params.hasMoreElements()) {
				String parameterName = params.nextElement().toString();
				String values[] = request.getParameterValues(parameterName);

				if (values.length == 1) {
					e.setParameter(parameterName, values[0]);
				} else {
					e.setParameter(parameterName, values);
				}
			}

			triggerEvent(request, e);
		}
	}

	public Object getProperty(String key) {
		Object ret = super.getProperty(key);

		if (ret == null) {
			if ("views".equals(key)) {
				ret = views;
			}
		}

		return ret;
	}

	/**
	 * if the portletparameter <code>showview</code> is changed, he view that
	 * will be selected will be <code>showview</code>
	 */
	protected void onChanged() {
		ElbedorPortletContext p = getElbedorPortletContext();
		String showView = p.getStringModuleParameter("showview");

		if (showView != null && showView.length() > 0 && views != null) {
			views.selectView(showView);
		}
	}
}
