/*
 * Updates the attributes of one content object. It loads the object named by the "contentid"
 * request parameter from the portlet's datasource and writes every other request parameter onto it
 * as an attribute. It then stores the change through the writeable datasource under the current
 * portlet user and returns the object as response parameter "object". Each failure ends with a
 * feedback message and false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNWriteableDatasource;

import java.util.Collections;
import java.util.Iterator;

/**
 * tries to modify a content object.
 */
public class ModifyContentObjectAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) 
			throws PluggableActionException {
		
		if (!request.isParameterSet("contentid")) {
			// contentid parameter is needed
			response.setFeedbackMessage("no contentid given");
			return false;
		}

		// get datasource
		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();

		// The update at the end needs the write interface, so any other datasource type is refused
		// before the object is even loaded.
		if (!(ds instanceof CNWriteableDatasource)) {
			// only CNWriteableDatasources are OK for this action
			response.setFeedbackMessage("no valid datasource given");
			return false;
		}

		CNWriteableDatasource wds = (CNWriteableDatasource) ds;

		try {
			String contentId = request.getParameter("contentid").toString();
			ElbedorContentObject object = ElbedorContentFactory.createContentObject(contentId, ds);

			if (object == null) {
				// no valid content id
				response.setFeedbackMessage("content object '" + contentId + "' does not exist");
				logger.error("content object '" + contentId + "' does not exist");
				return false;
			}

			boolean attributeChanged = false;

			Iterator i = request.getParameterNames().iterator();

			while (i.hasNext()) {
				String attributeName = i.next().toString();

				// Every parameter except contentid becomes an attribute of the same name, so the
				// request must carry only attribute values besides the id.
				if (!"contentid".equals(attributeName)) {
					object.setAttribute(attributeName, request.getParameter(attributeName));
					attributeChanged = true;
				}
			}

			// modify the attributes in the database
			if (attributeChanged) {
				wds.update(Collections.singletonList(object), getContext().getModule().getElbedorPortletContext().getUser());
			}

			response.setParameter("object", object);

			// success :)
			return true;
		} catch (Exception ex) {
			// Any exception from loading, setting or updating ends here, so the caller gets the
			// exception's localized message as feedback instead of a thrown error.
			response.setFeedbackMessage(ex.getLocalizedMessage());
			// error while getting or modifying the content object
			logger.error("error while modifying object: " + ex.getLocalizedMessage());
			return false;
		}
	}
}
