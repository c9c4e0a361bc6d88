/*
 * Redirects the user to the URL in the required "url" parameter. The redirect is possible only
 * when the response holds a portlet ActionResponse. A response without one is treated as the
 * render phase: the action logs an error, sets a feedback message and returns false. An
 * IOException from sendRedirect is logged and also returns false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.IOException;

import javax.portlet.ActionResponse;

public class SendRedirectAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		assertRequiredParametersSet(request, new String[] { "url" });
		
		String url = request.getParameter("url").toString();
		
		try {
			ActionResponse actionResponse = response.getActionResponse();
			
			if (actionResponse != null) {
				actionResponse.sendRedirect(url);
				return true;
			} else {
				response.setFeedbackMessage("Cannot send redirect in render phase");
				logger.error("Cannot send redirect in render phase");
				return false;
			}
		} catch (IOException e) {
			logger.error("Error while trying to redierct user to: {" + url + "}", e);
			return false;
		}
	}

}
