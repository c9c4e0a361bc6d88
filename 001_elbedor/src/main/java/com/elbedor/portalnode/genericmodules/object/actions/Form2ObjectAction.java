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

/**
 * Pluggable action to create an object and fill it with the given parameters (@see
 * ViewControllerContext.fillMapFromForm()). This can be used to create parallel forms to
 * the view hierarchy.
 */
public class Form2ObjectAction extends GenericPluggableAction {

	/**
	 * set of parameter names that can be part of the parameter request, but that will not be used
	 * to be filled into the map
	 */
	private final static Vector DEFAULT_PARAMETERS = new Vector();

	static {
		// These parameters configure the action and are kept out of the object's data.
		DEFAULT_PARAMETERS.add("datasource");
		DEFAULT_PARAMETERS.add("objectclass");
		DEFAULT_PARAMETERS.add("view");
	}

	/**
	 * @see GenericPluggableAction#processAction(PluggableActionRequest,
	 *      PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		String objectClassName = ObjectTransformer.getString(request.getParameter("objectclass"), null);
		String datasourceId = ObjectTransformer.getToken(request.getParameter("datasource"), null);
		String formId = ObjectTransformer.getToken(request.getParameter("view"), null);

		Changeable object = null;
		Map componentData = new HashMap();

		// copy all components from the request into the map
		for (Iterator iter = request.getParameterNames().iterator(); iter
				.hasNext();) {
			String parameterName = (String) iter.next();

			if (!DEFAULT_PARAMETERS.contains(parameterName)) {
				componentData.put(parameterName, request
						.getParameter(parameterName));
			}
		}

		// Request parameters are copied into the map first; the form then fills the same map.
		if (formId != null) {
			getContext().fillMapFromForm(formId, componentData);
		} else {
			getContext().fillMapFromForm(componentData);
		}

		// When objectclass is given, the datasource parameter is ignored and the object is built
		// by reflection.
		if (objectClassName != null) {
			// create the object to be filled
			try {
				// The context class loader is used so classes visible to the running application
				// can be loaded.
				Class objectClass = Class.forName(objectClassName, true,
						Thread.currentThread().getContextClassLoader());

				// The Changeable class is looked up once and cached in a static field. The check
				// runs before instantiation, so an unsuitable class is reported through feedback
				// instead of failing on the cast.
				if (!(changeableClass == null ? (changeableClass = classForName("com.elbedor.api.lib.resolving.Changeable"))
						: changeableClass).isAssignableFrom(objectClass)) {
					response.setFeedbackMessage("object class is not Changeable");
					return false;
				}
				// The class needs an accessible no-argument constructor; otherwise the exception
				// is caught below and reported.
				object = (Changeable) objectClass.newInstance();
			} catch (Exception ex) {
				logger.error("error while getting object", ex);
				response.setFeedbackMessage(ex.getLocalizedMessage());
				return false;
			}

			for (Iterator iter = componentData.entrySet().iterator(); iter
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();

				try {
					// Attributes the object refuses for lack of privileges are logged and skipped.
					// The remaining attributes are still set.
					object.setProperty(entry.getKey().toString(), entry.getValue());
				} catch (InsufficientPrivilegesException ex) {
					logger.warn("could not fill attribute '" + entry.getKey() + "' into object", ex);
				}
			}
		} else {
			ElbedorPortletContext elbedorPortletContext = getContext()
					.getModule().getElbedorPortletContext();
			// Without a datasource id, the portlet's default datasource is used.
			Datasource ds = (datasourceId != null) ? elbedorPortletContext.getDatasource(datasourceId) : elbedorPortletContext.getDatasource();

			// This also catches a null datasource when the id is unknown.
			if (!(ds instanceof WriteableDatasource)) {
				logger.error("Datasource does not exist or is not a WriteableDatasource");
				response.setFeedbackMessage("Datasource does not exist or is not a WriteableDatasource");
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

		// set the object into the response
		response.setParameter("object", object);
		return true;
	}

	/**
	 * Class object of changeable
	 */
	static Class changeableClass;

	/**
	 * Class for name
	 *
	 * @param name
	 * @return Class
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			// The checked exception is turned into an Error, which the catch of Exception in
			// processAction does not intercept.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
