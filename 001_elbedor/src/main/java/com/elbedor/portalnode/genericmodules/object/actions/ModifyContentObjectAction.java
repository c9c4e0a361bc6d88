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
 * PluggableAction to modify a ContentObject
 * it modifies all set parameters (contentid must be given)
 * returns the modified object in parameter "object".
 * If error occurs, sets feedbackmessage to the errormessage
 */
public class ModifyContentObjectAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		// check parameters
		if (!request.isParameterSet("contentid")) {
			response.setFeedbackMessage("no contentid given");
			return false;
		}

		// check datasource (must be a write-enabled datasource)
		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();
		if (!(ds instanceof CNWriteableDatasource)) {
			response.setFeedbackMessage("no valid datasource given");
			return false;
		}
		CNWriteableDatasource wds = (CNWriteableDatasource) ds;

		try {
			// get the object that has to be modified
			String contentId = request.getParameter("contentid").toString();
			ElbedorContentObject object = ElbedorContentFactory.createContentObject(contentId, ds);

			if (object == null) {
				response.setFeedbackMessage("content object '" + contentId + "' does not exist");
				logger.error("content object '" + contentId + "' does not exist");
				return false;
			}

			// modify the attributes
			boolean attributeChanged = false;

			for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
				String attributeName = i.next().toString();

				if (!"contentid".equals(attributeName)) {
					object.setAttribute(attributeName, request.getParameter(attributeName));
					attributeChanged = true;
				}
			}

			if (attributeChanged) {
				wds.update(Collections.singletonList(object), getContext().getModule().getElbedorPortletContext().getUser());
			}

			// set modified object as result object
			response.setParameter("object", object);
			return true;
		} catch (Exception ex) {
			response.setFeedbackMessage(ex.getLocalizedMessage());
			logger.error("error while modifying object: " + ex.getLocalizedMessage());
			return false;
		}
	}
}
