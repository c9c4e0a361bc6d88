/*
 * Builds an object from the submitted request and form data and returns it to the caller under the
 * response parameter "object". Every request parameter except the three control parameters is
 * copied into a map, and then the context adds form data from the named view, or from the default
 * view when none is named. If a class name is given, that class is instantiated as a Changeable
 * and each map entry is set as a property. Otherwise a writeable datasource creates the object
 * from the map. Failures set a feedback message and return false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class Form2ObjectAction extends GenericPluggableAction {

	/**
	 * These are the names of the parameters that steer the action itself. They are excluded from
	 * the component data so that they never become object properties.
	 */
	private static final Vector DEFAULT_PARAMETERS = new Vector();

	static {
		DEFAULT_PARAMETERS.add("datasource");
		DEFAULT_PARAMETERS.add("objectclass");
		DEFAULT_PARAMETERS.add("view");
	}

	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		String objectClassName = ObjectTransformer.getString(
				request.getParameter("objectclass"), null);
		String datasourceId = ObjectTransformer.getToken(
				request.getParameter("datasource"), null);
		String formId = ObjectTransformer.getToken(request
				.getParameter("view"), null);
		Changeable object = null;
		Map componentData = new HashMap();
		Iterator iter = request.getParameterNames().iterator();

		while (iter.hasNext()) {
			String parameterName = (String) iter.next();
			// For example, the parameters datasource=x, name=y and age=3 produce the component
			// data {name=y, age=3}.
			if (!DEFAULT_PARAMETERS.contains(parameterName)) {
				componentData.put(parameterName, request
						.getParameter(parameterName));
			}
		}
		// This runs after the request parameters are copied, so the form's values go into the same
		// map.
		if (formId != null) {
			getContext().fillMapFromForm(formId, componentData);
		} else {
			getContext().fillMapFromForm(componentData);
		}

		// A class name takes priority: when it is set, the datasource parameter is ignored
		// entirely.
		if (objectClassName != null) {
			// only objectclass given
			try {
				// The class is loaded through the thread's context class loader without being
				// initialized; initialization happens only when newInstance is called below.
				Class objectClass = Class.forName(objectClassName, false, Thread
						.currentThread().getContextClassLoader());

				// The type is checked before instantiation, so a class that is not Changeable is
				// never constructed.
				if (!(Changeable.class.isAssignableFrom(objectClass))) {
					response.setFeedbackMessage("object class is not Changeable");
					return false;
				}
				// newInstance needs an accessible no-argument constructor; any failure here is
				// caught below, logged and returned as feedback.
				object = (Changeable) objectClass.newInstance();
			} catch (Exception ex) {
				logger.error("error while getting object", ex);
				response.setFeedbackMessage(ex.getLocalizedMessage());
				return false;
			}

			/* fill the properties into the object */
			Changeable ch = object;
			Iterator i = componentData.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry) i.next();

				// A privilege failure on one property is logged as a warning and skipped, and the
				// remaining entries are still written.
				try {
					ch.setProperty(entry.getKey().toString(), entry.getValue());
				} catch (InsufficientPrivilegesException ex) {
					logger.warn("could not fill attribute '" + entry.getKey()
							+ "' into object", ex);
				}
			}
		} else { // we have a datasource here
			ElbedorPortletContext elbedorPortletContext = getContext().getModule()
					.getElbedorPortletContext();
			Datasource ds = datasourceId != null ? elbedorPortletContext
					.getDatasource(datasourceId) : elbedorPortletContext
					.getDatasource();

			// instanceof is also false for null, so this single check covers both an unknown
			// datasource id and a read-only datasource.
			if (!(ds instanceof WriteableDatasource)) {
				logger.error(
						"Datasource does not exist or is not a WriteableDatasource");
				response.setFeedbackMessage(
						"Datasource does not exist or is not a WriteableDatasource");
				return false;
			}
			WriteableDatasource wds = (WriteableDatasource) ds;

			try {
				object = wds.create(componentData);
			} catch (DatasourceException e) {
				logger.error("Error while creating object", e);
				response.setFeedbackMessage(e.getLocalizedMessage());
				return false;
			}

		}

		response.setParameter("object", object);
		return true;
	}

}
