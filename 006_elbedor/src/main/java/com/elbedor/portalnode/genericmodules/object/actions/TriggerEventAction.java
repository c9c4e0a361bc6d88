package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.util.Iterator;

/**
 * Action to trigger an event with the name given in the "event" parameter.
 * All parameters of the action are added as parameters to the event.
 */
public class TriggerEventAction extends GenericPluggableAction {

	/**
	 * The method, which will be triggered when an action occurs.
	 * 
	 * @param request A request object containing the parameters for the actions
	 * @param response A response object containing the result object for the actions
	 * @return true if processing was successful and false on error
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// are there enough parameters?
		String eventName = null;

		// Only whether the parameter is set is checked here. If the value gives no token, the
		// event is created with the empty name "".
		if (request.isParameterSet("event")) {
			eventName = ObjectTransformer.getToken(request.getParameter("event"), "");
		} else {
			this.logger.error("cannot trigger event, no event found");
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}

		// create action event object
		ActionEvent event = new DefaultActionEvent(eventName);

		// copy all parameters into event parameter collection
		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			// Every parameter is copied, including "event" itself.
			String parameterKey = i.next().toString();

			event.setParameter(parameterKey, request.getParameter(parameterKey));
		}

		// trigger the new event
		try {
			this.getContext().triggerEvent(event);
			return true;
		} catch (NoEventsAllowedException e) {
			this.logger.error("error while triggering event", e);
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}
	}
}
