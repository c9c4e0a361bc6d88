/*
 * Keeps a list of strings for each session and shows it through the "main" template, along with a
 * link that empties the list. Entries arrive in two ways. A non-empty value of the module
 * parameter "data" is appended, and the parameter is then reset to "". A Collection stored in
 * application scope under SESSION_DATA is drained at each render, and its non-null elements are
 * appended as strings. getHistory lazily creates the list in portlet scope and is the shared
 * access point for adding.
 */
package com.elbedor.portalnode.sdk;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorHistoryModule extends AbstractElbedorPortlet {

	/**
	 * Portlet-scope session key of the history list, which is created on first use by getHistory.
	 */
	private static final String SESSION_HISTORY = "com.elbedor.HistoryModule.history";

	private static final String DATA_PARAMETER = "data";

	/**
	 * Name of a portlet session attribute which holds the data to show
	 */
	public static final String SESSION_DATA = "com.elbedor.HistoryModule.session";

	public ElbedorHistoryModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	@Override
	protected void onParameterChanged(String parameterName, ActionEvent e) {
		super.onParameterChanged(parameterName, e);

		if (DATA_PARAMETER.equals(parameterName)) {
			PortletSession session = getPortletRequest().getPortletSession();
			String data = getElbedorPortletContext().getStringModuleParameter(DATA_PARAMETER);

			// A null or empty value adds nothing; for example "abc" is appended, while "" is
			// skipped.
			if (data != null && !"".equals(data)) {
				List history = getHistory(session);

				history.add(data);
			}

			// The parameter is reset whether or not a value was added, so a consumed value does
			// not stay in the parameter.
			getElbedorPortletContext().setModuleParameter(DATA_PARAMETER, "");
		}
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		if ("clear".equals(request.getParameter("action"))) {
			// The list is read directly rather than through getHistory, so clearing never creates
			// one; a missing list is simply left missing.
			List history = (List) request.getPortletSession().getAttribute(SESSION_HISTORY);

			if (history != null) {
				history.clear();
			}
		}
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		PortletSession session = renderRequest.getPortletSession();
		List history = getHistory(session);
		// The value is read from application scope, not portlet scope, so it is visible across the
		// portlets of this application within the session.
		Object data = session.getAttribute(SESSION_DATA, PortletSession.APPLICATION_SCOPE);

		// Elements are appended in iteration order and nulls are skipped; then the collection is
		// cleared so the next render does not add them twice. Example: [1, null, "x"] adds "1" and
		// "x".
		if (data != null && data instanceof Collection) {
			Iterator iterator = ((Collection) data).iterator();

			while (iterator.hasNext()) {
				Object o = iterator.next();

				if (o != null) {
					history.add(o.toString());
				}
			}

			((Collection) data).clear();
		}

		TemplateProcessor templateProcessor = getTemplateProcessor(renderRequest, renderResponse);

		try {
			PortletURL actionURL = renderResponse.createActionURL();

			actionURL.setParameter("action", "clear");
			templateProcessor.put("history", history);
			templateProcessor.put("clearlink", actionURL);

			renderResponse.getWriter().print(templateProcessor.getOutput("main", this));
		} catch (PrivateKeyException e) {
			logger.error(e);
		} catch (TemplateNotFoundException e) {
			logger.error(e);
		} finally {
			returnTemplateProcessor(templateProcessor);
		}
	}

	/**
	 * Returns the session's list, first creating and storing an empty one if none exists, so
	 * callers can add to it without null checks and the additions stay in the session.
	 */
	private List getHistory(PortletSession session) {
		List history = (List) session.getAttribute(SESSION_HISTORY);

		if (history == null) {
			history = new ArrayList(10);
			session.setAttribute(SESSION_HISTORY, history);
		}

		return history;
	}
}
