/*
 * Saves a single object type or attribute type, passed as the request parameter "object", to the
 * database of the module's datasource. The runtime class of the parameter chooses the branch. An
 * ObjectTypeBean is conflict-checked and then saved. An ObjectAttributeBean is validated,
 * conflict-checked twice with modes 1 and 2, and then saved, and any other object is rejected.
 * After a successful save DatatypeHelper is cleared and the object is returned as the response
 * parameter "object"; every error ends with a feedback message key and false.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;

import java.util.Collection;

/**
 * Save an objecttype or an attribute to the db
 * 
 */
public class SaveAction extends GenericPluggableAction {
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// The presence check comes first, so a request without an object fails before any
		// datasource or handle is fetched.
		if (!request.isParameterSet("object")) {
			response.setFeedbackMessage("adminportlet.save.error.noobject");
			return false;
		}

		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();

		if (ds == null) {
			response.setFeedbackMessage("adminportlet.save.error.invaliddatasource");
			return false;
		}

		// The pooled handle is cast to SQLHandle, and its DBHandle is used for the conflict checks
		// and the save.
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();

		Object object = request.getParameter("object");

		if (object instanceof ObjectTypeBean) {
			Collection conflictingObjectTypes = ObjectManagementManager.getConflictingObjectTypes(dbHandle, (ObjectTypeBean) object);

			// A null collection means the conflict check itself failed. A non-empty collection
			// lists the conflicting types and is passed to the feedback message.
			if (conflictingObjectTypes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingObjectTypes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingObjectTypes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingobjecttypes");
				return false;
			}

			try {
				// This overload takes only the handle and the bean, unlike the import, which
				// passes extra flags.
				if (!ObjectManagementManager.saveObjectType(dbHandle, (ObjectTypeBean) object)) {
					response.setFeedbackMessage("adminportlet.save.error.failure");
					return false;
				}
			} catch (ObjectManagementException e) {
				this.logger.error(new StringBuffer().append("Error while saving objecttype ").append(object).toString(), e);
				response.setFeedbackMessage("adminportlet.save.error.failure");
				return false;
			}

			// objecttype replaced - clear DatatypeHelper
			DatatypeHelper.clear();
		} else if (object instanceof ObjectAttributeBean) {
			// The attribute name is validated before any database query, so an invalid name never
			// reaches the conflict checks.
			if (!ObjectManagementManager.isAttributeValid((ObjectAttributeBean) object)) {
				response.setFeedbackMessage("adminportlet.save.error.invalidattributename");
				return false;
			}

			Collection conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, (ObjectAttributeBean) object,
					1);

			if (conflictingAttributes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingAttributes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
				return false;
			}

			// The second check uses mode 2, and it must also find no conflicts before the save is
			// attempted.
			conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, (ObjectAttributeBean) object,
					2);

			if (conflictingAttributes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingAttributes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
				return false;
			}

			try {
				if (!ObjectManagementManager.saveAttributeType(dbHandle, (ObjectAttributeBean) object, true)) {
					response.setFeedbackMessage("adminportlet.save.error.failure");
					return false;
				}
			} catch (ObjectManagementException e) {
				this.logger.error(new StringBuffer().append("Error while saving attribute type ").append(object).toString(), e);
				response.setFeedbackMessage("adminportlet.save.error.failure");
				return false;
			}

			// objecttype replaced - clear DatatypeHelper
			DatatypeHelper.clear();

		} else {
			response.setFeedbackMessage("adminportlet.save.error.unknowntype");
			return false;
		}

		// The object is put into the response only after a successful save.
		response.setParameter("object", object);

		return true;
	}
}
