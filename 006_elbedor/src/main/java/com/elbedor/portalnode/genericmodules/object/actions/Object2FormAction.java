package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

/**
 * This action fills a Form with a resolvable object
 */
public class Object2FormAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) 
			throws PluggableActionException {

		String formId = ObjectTransformer.getToken(request.getParameter("view"), null);

		if (request.isParameterSet("object") && formId != null) {
			if (ObjectTransformer.getBoolean(request.getParameter("clearview"), false)) {
				// clear the form
				getContext().clearView(formId);
			}
			Object object = request.getParameter("object");

			if (!(object instanceof Resolvable)) {
				// we can't do anything with that, if it's not resolvable
				response.setFeedbackMessage("given object is not Resolvable");
				return false;
			}

			Resolvable resolvableObject = (Resolvable) object;

			// fill the target form
			if (!getContext().fillFormFromResolvable(formId, resolvableObject)) {
				// the target form does not exist
				response.setFeedbackMessage("target form does not exist");
				return false;
			}

			// activate the view, if requested
			if (ObjectTransformer.getBoolean(request.getParameter("activateview"), false)) {
				getContext().switchToView(formId);
			}

			return true;
		} else {
			response.setFeedbackMessage("insufficient parameters given!");
			return false;
		}
	}
}
