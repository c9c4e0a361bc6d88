package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

/**
 * GenericPluggableAction to reverse input strings
 */
public class ReverseAction extends GenericPluggableAction {

	/**
	 * reverses the string value of every parameter in the Action Request and sets it in the ActionResponse
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// use same object for faster processing
		StringBuffer value = new StringBuffer();

		//for all parameter
		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			String key = i.next().toString();

			value.delete(0, value.length());
			response.setParameter(key, request.getParameter(key) == null ? null : value.append(request.getParameter(key)).reverse().toString());
		}
		return true;
	}
}
