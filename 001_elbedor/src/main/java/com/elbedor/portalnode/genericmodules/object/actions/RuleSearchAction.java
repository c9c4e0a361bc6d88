/*
 * Applies a search rule to a datasource list component of a configured search view, then makes
 * that view active. processAction looks up the view named by the "searchview" parameter in the
 * portal context's view collection. It then takes either the component named by "component" or the
 * view's first component, and requires it to be a DatasourceListComponent. Each request parameter
 * other than "searchview" and "searchrule" is copied into a map, which is handed to the component
 * as its data object together with the "searchrule" string. Each configuration failure logs an
 * error, sets a feedback message and returns false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RuleSearchAction extends GenericPluggableAction {
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String listViewId = ObjectTransformer.getToken(request.getParameter("searchview"), null);

		if (listViewId == null) {
			logger.error("no searchview defined for search action");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		PluggableActionContext context = this.getContext();

		// getView() is reached only through PortalPluggableActionContext, so any other context
		// type ends the action as a configuration error.
		if (!(context instanceof PortalPluggableActionContext)) {
			logger.error("pluggable action context is not of expected type");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		PortalPluggableActionContext pContext = (PortalPluggableActionContext) context;

		View searchView = (View) pContext.getView().getViews().get(listViewId);

		if (searchView == null) {
			logger.error("invalid searchview defined for search action");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		DatasourceListComponent searchDLComponent = null;

		FormComponent firstComponent = null;

		// An explicit "component" parameter overrides the first-component default; whatever the
		// lookup returns, anything that is not a DatasourceListComponent falls into the error
		// branch below.
		if (request.isParameterSet("component")) {
			String componentName = ObjectTransformer.getToken(request.getParameter("component"), "");

			firstComponent = searchView.getFormPlugin().getComponentById(componentName);
		} else {
			firstComponent = searchView.getFirstComponent();
		}

		if (firstComponent instanceof DatasourceListComponent) {
			searchDLComponent = (DatasourceListComponent) firstComponent;
		} else {
			// The log message depends on which lookup was used, so the component id is reported
			// only when one was requested.
			if (request.isParameterSet("component")) {
				logger.error(new StringBuffer().append("view [").append(listViewId).append("] does not have a component [").append(
						request.getParameter("component")).append("]").toString());
			} else {
				logger.error(new StringBuffer().append("view [").append(listViewId).append(
						"] does not have an objectlistcomponent or datasourcelistcomponent as first component!").toString());
			}
			response.setFeedbackMessage("configuration error");
			return false;
		}

		// check if the searchrule is set
		String searchRuleString = ObjectTransformer.getToken(request.getParameter("searchrule"), "");

		if (searchRuleString.length() == 0) {
			logger.error("no searchrule defined for search action");
			// Unlike the earlier checks, this feedback is a message key rather than the literal
			// text "configuration error".
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}

		// ok, so far so good, get ALL the other parameters and all their
		// values (we need {the parameter} and {the parameter}_pattern = "*value*")
		Set parameterNames = request.getParameterNames();
		Map data = new HashMap();
		boolean constraintFound = false;

		for (Iterator iterator = parameterNames.iterator(); iterator.hasNext();) {
			String parameterName = (String) iterator.next();

			if (!"searchview".equals(parameterName) && !"searchrule".equals(parameterName)) {
				Object value = request.getParameter(parameterName);

				// Dates are stored as whole seconds since the epoch in an Integer, truncated by
				// integer division: 1,700,000,000,123 ms becomes 1700000000.
				if (value instanceof Date) {
					data.put(parameterName, new Integer((int) (((Date) value).getTime() / 1000)));
				} else {
					data.put(parameterName, value);
					// For a String parameter "name" with value "abc", the map gets name = "abc"
					// and name_pattern = "*abc*", so the rule can refer to either key.
					if (value instanceof String) {
						data.put(new StringBuffer().append(parameterName).append("_pattern").toString(),
								new StringBuffer().append("*").append(value.toString()).append("*").toString());
					}
				}

				// check for a constraint
				if (!constraintFound && !"component".equals(parameterName)) {
					// The "component" parameter only selects the target and never counts as a
					// constraint. Empty strings and empty collections don't count either, while
					// any other non-null value does, so a form submitted with all fields blank
					// does not filter.
					if (value instanceof String) {
						if (value.toString().length() > 0) {
							constraintFound = true;
						}
					} else if (value instanceof Collection) {
						if (((Collection) value).size() > 0) {
							constraintFound = true;
						}
					} else if (value != null) {
						constraintFound = true;
					}
				}
			}
		}

		// Without a constraint, the data object and filter rule are both set to null instead of
		// applying the rule to empty values.
		if (constraintFound) {
			if (searchDLComponent != null) {
				searchDLComponent.setDataObject(new MapResolver(data));
				searchDLComponent.setFilterRule(searchRuleString);
			}
		} else {
			if (searchDLComponent != null) {
				searchDLComponent.setDataObject(null);
				searchDLComponent.setFilterRule(null);
			}
		}

		// finally, make sure that the search view is activated, no matter in
		// which view the search "button" has been clicked
		searchView.getViews().setActiveView(searchView.getId());
		return true;
	}
}
