package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.util.Iterator;

/**
 * Action to trigger a portal event.
 * The fully qualified name of the event to trigger must be given as "path" parameter.
 * Each parameter of the action will be added as parameter to the event.
 */
public class TriggerPortalEventAction extends GenericPluggableAction {

	/**
	 * Request parameter holding the dotted event path, whose last segment is the event name.
	 */
	public static final String PATH_PARAMETER_NAME = "path";
	/**
	 * The method, which will be triggered when an action occurs.
	 * The fully qualified name of the event to trigger must be given as "path" parameter.
	 * The part after the last dot is the event name, the part before it the event path.
	 * Each parameter of the action will be added as parameter to the event.
	 * 
	 * @param request A request object containing the parameters for the actions
	 * @param response A response object containing the result object for the actions
	 * @return true if processing was successful and false on error
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// are there enough parameters?
		String fullEventPath = ObjectTransformer.getToken(request.getParameter(PATH_PARAMETER_NAME), null);

		// A missing or empty path fails the action with the configuration feedback key.
		if (ObjectTransformer.isEmpty(fullEventPath)) {
			this.logger.error("cannot trigger event, no path found");
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}
		String eventName = fullEventPath;
		String eventPath = "";
		// The path is split at the last dot: "a.b.c" gives path "a.b" and name "c". Without a dot
		// the path is "" and the whole value is the name. A trailing dot leaves an empty name.
		if (fullEventPath.contains(".")) {
			eventName = fullEventPath.substring(fullEventPath.lastIndexOf(".") + 1);
			eventPath = fullEventPath.substring(0, fullEventPath.lastIndexOf("."));
		}

		// create action event object
		ActionEvent event = new DefaultActionEvent(eventName);

		// copy all parameters into event parameter collection
		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			// Every parameter is copied, including "path" itself.
			String parameterKey = i.next().toString();

			event.setParameter(parameterKey, request.getParameter(parameterKey));
		}

		// trigger the new event
		try {
			// The event goes through the current portal's event broker, which delivers it to
			// eventPath rather than to the module's own context.
			EventBroker eventBroker = Portal.getCurrentPortal().getEventBroker();

			eventBroker.distributeEvent(event, eventPath);
			return true;
		} catch (NoEventsAllowedException e) {
			// Only NoEventsAllowedException is turned into a false result. Any other exception
			// propagates.
			this.logger.error("error while triggering event", e);
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}
	}
}
