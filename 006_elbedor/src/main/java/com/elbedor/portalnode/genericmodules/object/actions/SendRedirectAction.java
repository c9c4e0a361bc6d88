/*
 * Redirects the client to the URL in the required "url" parameter. This works only while a portlet
 * action response exists; otherwise the action fails and reports it as feedback.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.IOException;

import javax.portlet.ActionResponse;

/**
 * Action that sends an HTTP redirect to the client. The target URL is specified
 * by the required url parameter.
 */
public class SendRedirectAction extends GenericPluggableAction {

	/**
	 * {@inheritDoc}
	 */
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
        throws PluggableActionException {
		this.assertRequiredParametersSet(request, new String[]{"url"});

		String url = request.getParameter("url").toString();

		try {
			ActionResponse actionResponse = response.getActionResponse();

			// A null action response is treated as the render phase, where no redirect can be
			// sent, so the action returns false instead of throwing.
			if (actionResponse != null) {
				actionResponse.sendRedirect(url);
				return true;
			} else {
				response.setFeedbackMessage("Cannot send redirect in render phase");
				logger.error("Cannot send redirect in render phase");
				return false;
			}
		} catch (IOException e) {
			// An IOException from the redirect is logged and returns false, but unlike the
			// render-phase case it sets no feedback message.
			logger.error("Error while trying to redierct user to: {" + url + "}", e);
			return false;
		}
	}
}
