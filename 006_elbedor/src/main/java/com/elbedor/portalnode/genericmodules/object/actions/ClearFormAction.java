/*
 * Clears form views in the action context and can then switch to another view. "clearview" names a
 * single view to clear; otherwise clearView is called without a name. "showview", when present, is
 * switched to afterwards.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

public class ClearFormAction extends GenericPluggableAction {

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String viewToClear = ObjectTransformer.getToken(request.getParameter("clearview"), null);

		if (viewToClear != null) {
			getContext().clearView(viewToClear);
		} else {
			getContext().clearView();
		}
		// Switching comes after clearing, so one request can both clear a view and show it;
		// without "showview" no switch happens.
		String viewToShow = ObjectTransformer.getToken(request.getParameter("showview"), null);

		if (viewToShow != null) {
			getContext().switchToView(viewToShow);
		}

		return true;
	}

}
