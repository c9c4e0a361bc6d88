package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

/**
 * This pluggable action reverses the string value of every request parameter and returns it
 * as response parameter of the same name.
 */
public class ReverseAction extends GenericPluggableAction {

	public boolean processAction (PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		StringBuffer value = new StringBuffer ();
		
		Iterator<?> i = request.getParameterNames ().iterator ();
		
		while (i.hasNext ()) {
			String key = i.next ().toString ();
			
			response.setParameter (key, request.getParameter (key) == null ? null : value.delete (0, value.length ()).append (request.getParameter (key)).reverse ().toString ());
		}
		
		return true;
	}

}
