/*
 * Validates and saves an object type or attribute type bean taken from request parameter "object",
 * then returns the same bean in response parameter "object". After checking that the parameter and
 * a datasource exist, it branches on the bean's runtime type. Object types pass one conflict
 * check, and attribute types pass a name validity check and two conflict checks.
 * ObjectManagementManager then saves the bean through the datasource cast to CNDatasource. Every
 * failure sets a feedback message key and returns false.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;

import java.util.Collection;

/**
 * Action used to save modifications of an objecttype or attributetype.
 * The modified object must be put into the pluggable action request using the name "object".
 * If successful, this action will put the modified object in the response parameter "object".
 */
public class SaveAction extends GenericPluggableAction {

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// Checked first, so no datasource or handle is fetched for a request that carries no
		// object.
		if (!request.isParameterSet("object")) {
			response.setFeedbackMessage("adminportlet.save.error.noobject");
			return false;
		}
		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();

		if (ds == null) {
			response.setFeedbackMessage("adminportlet.save.error.invaliddatasource");
			return false;
		}
		// The handle feeds the conflict queries below; the cast relies on the pool handing out
		// SQLHandle instances.
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();

		Object object = request.getParameter("object");

		if (object instanceof ObjectTypeBean) {
			Collection conflictingObjectTypes = ObjectManagementManager.getConflictingObjectTypes(dbHandle, (ObjectTypeBean) object);

			// A null result means the check itself could not be completed, and it is reported
			// separately from real conflicts; a non-empty collection is handed to the message as
			// parameter "conflicting".
			if (conflictingObjectTypes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingObjectTypes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingObjectTypes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingobjecttypes");
				return false;
			}

			try {
				if (!ObjectManagementManager.saveObjectType((CNDatasource) ds, (ObjectTypeBean) object)) {
					response.setFeedbackMessage("adminportlet.save.error.failure");
					return false;
				}
			} catch (ObjectManagementException e) {
				logger.error("Error while saving objecttype " + object, e);
				response.setFeedbackMessage("adminportlet.save.error.failure");
				return false;
			}
			// Reached only after a successful save, so failed or rejected saves leave
			// DatatypeHelper untouched.
			DatatypeHelper.clear();
		} else if (object instanceof ObjectAttributeBean) {
			if (!ObjectManagementManager.isAttributeValid((ObjectAttributeBean) object)) {
				response.setFeedbackMessage("adminportlet.save.error.invalidattributename");
				return false;
			}

			// The same conflict check runs twice, with modes 1 and 2. Both must return an empty
			// collection before the attribute is saved, and null or non-empty results are reported
			// exactly as for object types.
			Collection conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, (ObjectAttributeBean) object, 1);

			if (conflictingAttributes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingAttributes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
				return false;
			}

			conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, (ObjectAttributeBean) object, 2);

			if (conflictingAttributes == null) {
				response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
				return false;
			} else if (conflictingAttributes.size() > 0) {
				response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
				response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
				return false;
			}

			try {
				if (!ObjectManagementManager.saveAttributeType((CNDatasource) ds, (ObjectAttributeBean) object, true)) {
					response.setFeedbackMessage("adminportlet.save.error.failure");
					return false;
				}
			} catch (ObjectManagementException e) {
				logger.error("Error while saving attribute type " + object, e);
				response.setFeedbackMessage("adminportlet.save.error.failure");
				return false;
			}
			DatatypeHelper.clear();
		} else {
			response.setFeedbackMessage("adminportlet.save.error.unknowntype");
			return false;
		}

		// Only reached by a successful save in either branch.
		response.setParameter("object", object);
		return true;
	}

}
