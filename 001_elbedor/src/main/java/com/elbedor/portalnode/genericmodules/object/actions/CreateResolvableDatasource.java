/*
 * Builds a ResolvableDatasource over the collection passed as "rows" and stores it in the portlet
 * session under the name given in "datasourcename". processAction first requires both parameters
 * to be set, then uses assertStringParameter to require the name to be a String. It returns false
 * on either failure and true once the datasource is stored.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Collection;

/**
 * This action creates and fills a ResolvableDatasource from a given Collection
 * and stores it in the portlet session under the given name.
 */
public class CreateResolvableDatasource extends GenericPluggableAction {

	/**
	 * Returns the parameter as a String, or logs its actual class and returns null, so callers
	 * treat null as failure.
	 */
	protected String assertStringParameter(PluggableActionRequest request, String parameter) {

		Object obj = request.getParameter(parameter);

		if (!(obj instanceof String)) {

			logger.error(
				"Error retrieving action parameters: parameter {"
				+ parameter
				+ "} has to be a String. (Got: {"
				+ obj.getClass().getName()
				+ "})");
			return null;
		} else {

			return (String) obj;
		}
	}

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
		throws PluggableActionException {

		if (!assertRequiredParametersSet(request, new String[] { "datasourcename", "rows" })) {

			return false;
		}

		String datasourceName = assertStringParameter(request, "datasourcename");
		Collection rows = (Collection) request.getParameter("rows");

		if (datasourceName == null) {

			return false;
		}

		ResolvableDatasource datasource = new ResolvableDatasource(rows);

		// setAttribute without a scope argument stores the value in the portlet scope of the
		// session, so it is kept per portlet window rather than application-wide.
		request.getPortletRequest().getPortletSession().setAttribute(datasourceName, datasource);
		return true;
	}
}
