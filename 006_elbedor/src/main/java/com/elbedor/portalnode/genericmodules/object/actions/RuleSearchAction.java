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

/**
 * perform a search in a ListView by setting the searchrule of the ListViews Datasourcelistcomponent
 * and set all passed parameters as constraints for the rule
 */
public class RuleSearchAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) 
			throws PluggableActionException {
		// get the id of the search list view
		String listViewId = ObjectTransformer.getToken(request.getParameter("searchview"), null);

		if (listViewId == null) {
			// if we do not know which listview has to search, the search makes no sense...
			logger.error("no searchview defined for search action");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		PluggableActionContext context = getContext();

		if (!(context instanceof PortalPluggableActionContext)) {
			// this is not expected
			logger.error("pluggable action context is not of expected type");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		PortalPluggableActionContext pContext = (PortalPluggableActionContext) context;
		View searchView = (View) pContext.getView().getViews().get(listViewId);

		if (searchView == null) {
			// invalid view id
			logger.error("invalid searchview defined for search action");
			response.setFeedbackMessage("configuration error");
			return false;
		}

		DatasourceListComponent searchDLComponent = null;
		FormComponent firstComponent = null;

		// check given component parameter
		if (request.isParameterSet("component")) {
			String componentName = ObjectTransformer.getToken(request.getParameter("component"), "");
			firstComponent = searchView.getFormPlugin().getComponentById(componentName);
		} else {
			firstComponent = searchView.getFirstComponent();
		}

		if (firstComponent instanceof DatasourceListComponent) {
			searchDLComponent = (DatasourceListComponent) firstComponent;
			String searchRuleString = ObjectTransformer.getToken(request.getParameter("searchrule"), "");

			if (searchRuleString.length() == 0) {
				logger.error("no searchrule defined for search action");
				response.setFeedbackMessage("pluggableaction.error.configuration");
				return false;
			}
			Set parameterNames = request.getParameterNames();
			Map data = new HashMap();
			boolean constraintFound = false; // indicates, if some search criteria are given

			Iterator i = parameterNames.iterator();

			while (i.hasNext()) {
				String parameterName = (String) i.next();

				if (!"searchview".equals(parameterName) && !"searchrule".equals(parameterName)) {
					Object value = request.getParameter(parameterName);

					if (value instanceof Date) {
						data.put(parameterName, new Integer((int) (((Date) value).getTime()/1000)));
					} else {
						data.put(parameterName, value);
						if (value instanceof String) {
							data.put(parameterName + "_pattern", "*"+value.toString()+"*");
						}
					}
					if (!constraintFound && !"component".equals(parameterName)) {
						// we have not found a criteria yet, so we check, whether the actual
						// parameter is a real criteria
						if (value instanceof String) {
							if (value.toString().length() > 0) {
								constraintFound = true;
							}
						} else if (value instanceof Collection){
							if (((Collection) value).size() > 0) {
								constraintFound = true;
							}
						} else if (value != null) {
							constraintFound = true;
						}
					}
				}
			}

			if (constraintFound) {
				// only apply the search rule, if it should actually do some search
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
			searchView.getViews().setActiveView(searchView.getId());

			return true;
		} else {
			if (request.isParameterSet("component")) {
				logger.error("view [" + listViewId + "] does not have a component [" + request.getParameter("component") + "]");
			} else {
				// the first component of the search view is not a DatasourceListComponent - there would be nothing to do
				logger.error("view [" + listViewId + "] does not have an objectlistcomponent or datasourcelistcomponent as first component!");
			}
			response.setFeedbackMessage("configuration error");
			return false;
		}
	}
}
