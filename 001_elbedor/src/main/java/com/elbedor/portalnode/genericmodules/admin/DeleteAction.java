/*
 * Deletes the object types or attribute types passed in the "objects" request parameter from the
 * module's datasource. The parameter is normalized as in CheckObjecttypesDependenciesAction: a
 * single bean, or a collection typed by its first element. Unless "forcedelete" is true, every
 * object type is first checked for linking attributes, and the whole request is refused if any has
 * one. Only one of the two arrays can be filled, so at most one delete branch runs, and each
 * successful branch ends with DatatypeHelper.clear().
 */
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
 * Pluggable action that deletes objects from the datasource.
 */
public class DeleteAction extends GenericPluggableAction {

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		if (!request.isParameterSet("objects")) {
			response.setFeedbackMessage("adminportlet.delete.error.noobject");
			return false;
		}

		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();

		if (ds == null) {
			response.setFeedbackMessage("adminportlet.delete.error.invaliddatasource");
			return false;
		}

		// The second argument is the default, so a request without "forcedelete" takes the
		// checking path.
		boolean forceDelete = ObjectTransformer.getBoolean(request.getParameter("forcedelete"), false);
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();
		ObjectTypeBean[] objectTypes = null;
		ObjectAttributeBean[] attributeTypes = null;
		Object toDelete = request.getParameter("objects");

		if (toDelete instanceof ObjectTypeBean) {
			objectTypes = new ObjectTypeBean[]{(ObjectTypeBean) toDelete};
		} else if (toDelete instanceof ObjectAttributeBean) {
			attributeTypes = new ObjectAttributeBean[]{(ObjectAttributeBean) toDelete};
		} else if (toDelete instanceof Collection) {
			Collection items = (Collection) toDelete;
			Iterator iterator = items.iterator();

			if (iterator.hasNext()) {
				Object newObject = iterator.next();

				if (newObject instanceof ObjectTypeBean) {
					objectTypes = (ObjectTypeBean []) items.toArray(new ObjectTypeBean[items.size()]);
				} else if (newObject instanceof ObjectAttributeBean) {
					attributeTypes = (ObjectAttributeBean []) items.toArray(new ObjectAttributeBean[items.size()]);
				}
			}
		}

		if (objectTypes != null) {
			// All types are checked before deleteObjectTypes runs, so a link found on the third of
			// three types leaves the first two in place as well.
			if (!forceDelete) {
				for (int i = 0; i < objectTypes.length; i++) {
					Collection linkingAttributes = ObjectManagementManager.getLinkingAttributes(dbHandle, objectTypes[i]);

					if (linkingAttributes == null) {
						response.setFeedbackMessage("adminportlet.delete.error.linkingattributecheck");
						return false;
					} else if (linkingAttributes.size() > 0) {
						// Only the links of the first type that has any reach the feedback
						// message; the types after it are not checked.
						response.setFeedbackMessageParameter("linking", linkingAttributes);
						response.setFeedbackMessage("adminportlet.delete.error.foundlinkingattributes");
						return false;
					}
				}
			}

			try {
				ObjectManagementManager.deleteObjectTypes(dbHandle, objectTypes, forceDelete, true);
			} catch (ObjectManagementException e) {
				logger.error("Error while deleting objecttypes", e);

				return false;
			}
			DatatypeHelper.clear();
		}

		if (attributeTypes != null) {
			try {
				// Attribute types are deleted without any check for links, regardless of
				// "forcedelete".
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
