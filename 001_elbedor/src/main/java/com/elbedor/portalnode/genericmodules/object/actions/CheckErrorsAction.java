package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This action checks the given form components for errors.
 *
 * <p>Input:
 * <ul>
 * 		<li>component [{@link String}/{@link Collection}] Must be set</li>
 * 		<li>errors2feedback [{@link Boolean}] Must not be set. If set, errors from form components will be writte to the feedback of this
pluggable action.</li>
 * 		<li>errors2feedbackseparator [{@link String}] Must not be set. Separator for errors from different components, taken into account if errors2feedback is set to true.</li>
 * </ul><br/>
 * Output:
 * <ul>
 * 		<li>none. The action fails if any of the given components has errors.</li>
 * </ul>
 *
 * 
 *
 */
public class CheckErrorsAction extends GenericPluggableAction {

	/**
	 * Fails when any listed component reports errors. It also fails on a missing component
	 * parameter, a wrong context type or an unknown id, each reported as "configuration error".
	 */
	public boolean processAction(PluggableActionRequest request,
	PluggableActionResponse response) throws PluggableActionException {

		boolean errors2Feedback = ObjectTransformer.getBoolean(request.getParameter("errors2feedback"), false);
		// The separator is empty by default, so messages from several components run together,
		// e.g. "A" and "B" give "AB".
		String errors2FeedbackSeparator = ObjectTransformer.getString(request.getParameter("errors2feedbackseparator"), "");
		StringBuffer errors = null;

		if (errors2Feedback) {
			errors = new StringBuffer();
		}
		if (request.isParameterSet("component")) {
			// get the ComponentID/s as a collection
			Collection componentids = ObjectTransformer.getCollection(request.getParameter("component"), Collections.EMPTY_LIST);
			PluggableActionContext context = getContext();

			if (!(context instanceof PortalPluggableActionContext)) {
				logger.error("pluggable action context is not of expected type");
				response.setFeedbackMessage("configuration error");
				return false;
			}

			PortalPluggableActionContext pContext = (PortalPluggableActionContext) context;
			boolean noErrors=true;

			// Every component is checked even after the first failure, so all errors are gathered.
			// An unknown id still aborts at once.
			for (Iterator iterator = componentids.iterator(); iterator.hasNext();) {
				String componentid = ObjectTransformer.getString(iterator.next(), null);

				FormComponent component = pContext.getView().getFormPlugin().getComponentById(componentid);

				if (null == component) {
					logger.error("component with id {" + componentid + "} does not exist in view");
					response.setFeedbackMessage("configuration error");
					return false;
				}
				if (component.getForm().checkErrors(component, true)) {
					// store this error
					noErrors=false;
					if (errors2Feedback) {
						List componentErrors = component.getErrors();
						for (Iterator errorIterator = componentErrors.iterator(); errorIterator.hasNext(); ) {
								String error = ObjectTransformer.getString(errorIterator.next(), "");
								// The separator goes only between entries, never before the first,
								// and also between errors of the same component. With ", ", errors
								// "a" and "b" give "a, b".
								if (errors.length()!=0) {
									errors.append(errors2FeedbackSeparator);
							}
							errors.append(error);
						}
					}
				}
			}
			// Feedback is only set when a check failed and errors2feedback is on.
			if (!noErrors && errors2Feedback) {
				response.setFeedbackMessage(errors.toString());
			}
			return noErrors;
		}
		logger.error("missing parameter {component}");
		response.setFeedbackMessage("configuration error");
		return false;
	}
}
