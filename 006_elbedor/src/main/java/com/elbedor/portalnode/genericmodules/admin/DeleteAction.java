package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;

import java.util.Collection;
import java.util.Iterator;

/**
 * This node-action deletes one or more object types or attribute types from a datasource.
 * 
 * This actions expects the following form input:
 * ObjectTypeBean, ObjectAttributeBean or Collection("objects"): The object types or attribute types to delete.
 * 
 * The following parameters are expected from requests:
 * boolean("forcedelete"): Whether the objecttype should be deleted even if there are attributes linking to it
 */
public class DeleteAction extends GenericPluggableAction {

	/**
	 * Delete the objects and set a result message
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {

		if (!request.isParameterSet("objects")) {
			response.setFeedbackMessage("adminportlet.delete.error.noobject");
			return false;
		}
		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();
		if (ds == null) {
			response.setFeedbackMessage("adminportlet.delete.error.invaliddatasource");
			return false;
		}
		// A missing or unconvertible "forcedelete" counts as false, so the linking check below
		// runs.
		boolean forceDelete = ObjectTransformer.getBoolean(request.getParameter("forcedelete"), false);

		// Assumes the pool hands out an SQLHandle; any other handle type fails the cast.
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();
		ObjectTypeBean[] objectTypes = null;
		ObjectAttributeBean[] attributeTypes = null;

		Object toDelete = request.getParameter("objects");

		// The first element of a collection decides whether it holds object types or attribute
		// types. An empty collection deletes nothing and returns true.
		if (toDelete instanceof ObjectTypeBean) {
			objectTypes = new ObjectTypeBean[1];
			objectTypes[0] = (ObjectTypeBean) toDelete;
		} else if (toDelete instanceof ObjectAttributeBean) {
			attributeTypes = new ObjectAttributeBean[1];
			attributeTypes[0] = (ObjectAttributeBean) toDelete;
		} else if (toDelete instanceof Collection) {
			Collection c = (Collection) toDelete;
			Iterator it = c.iterator();
			if (it.hasNext()) {
				Object newObject = it.next();
				if (newObject instanceof ObjectTypeBean) {
					objectTypes = (ObjectTypeBean[]) c.toArray(new ObjectTypeBean[c.size()]);
				} else if (newObject instanceof ObjectAttributeBean) {
					attributeTypes = (ObjectAttributeBean[]) c.toArray(new ObjectAttributeBean[c.size()]);
				}
			}
		}

		if (objectTypes != null) {
			// Every type is checked before any is deleted. One linked type refuses the whole
			// batch, with its linking attributes as the message parameter.
			if (!forceDelete) {
				for (int i = 0; i < objectTypes.length; i++) {
					// list any attributes that refer to the given objecttype.
					// If there are such attributes, we deny the deletion.

					Collection linkingAttributes = ObjectManagementManager.getLinkingAttributes(dbHandle, objectTypes[i]);
					if (linkingAttributes == null) {
						response.setFeedbackMessage("adminportlet.delete.error.linkingattributecheck");
						return false;
					}

					if (linkingAttributes.size() > 0) {
						response.setFeedbackMessageParameter("linking", linkingAttributes);
						response.setFeedbackMessage("adminportlet.delete.error.foundlinkingattributes");
						return false;
					}
				}
			}

			try {
				// With forceDelete, types are deleted even when attributes still link to them.
				ObjectManagementManager.deleteObjectTypes(dbHandle, objectTypes, forceDelete, true);
			} catch (ObjectManagementException e) {
				// Only ObjectManagementException is caught. It returns false without a feedback
				// message, and DatatypeHelper.clear() is skipped. Other runtime exceptions
				// propagate.
				logger.error("Error while deleting objecttypes", e);
				return false;
			}

			DatatypeHelper.clear();
		}

		// The input handling sets at most one of the two arrays, so at most one delete branch runs
		// per request.
		if (attributeTypes != null) {
			try {
				ObjectManagementManager.deleteAttributeTypes(dbHandle, attributeTypes, true);
			} catch (ObjectManagementException e) {
				logger.error("Error while deleting attributetypes", e);
				return false;
			}

			DatatypeHelper.clear();
		}

		return true;
	}
}
