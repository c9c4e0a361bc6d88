/*
 * Checks, before a delete, whether the object types given in the "objects" request parameter are
 * referenced by linking attributes, and passes what it finds on in the response parameter
 * "linking". The parameter is first turned into an array of object type beans or of attribute
 * beans, then each object type is looked up through ObjectManagementManager on a DB handle taken
 * from the module's datasource. The action returns false with a feedback message only when the
 * parameter or datasource is missing or a lookup fails; found links still yield true, leaving the
 * decision to whoever reads "linking".
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Pluggable action that checks if object types are deleted that are part of references.
 */
public class CheckObjecttypesDependenciesAction extends GenericPluggableAction {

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

		// The handle pool of the datasource must hand out SQLHandle instances, as the DB handle is
		// reached through that cast.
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

			// the type of the first element determines the type of all elements
			if (iterator.hasNext()) {
				Object newObject = iterator.next();

				if (newObject instanceof ObjectTypeBean) {
					objectTypes = (ObjectTypeBean []) items.toArray(new ObjectTypeBean[items.size()]);
				} else if (newObject instanceof ObjectAttributeBean) {
					attributeTypes = (ObjectAttributeBean []) items.toArray(new ObjectAttributeBean[items.size()]);
				}
			}
		}

		// Only object types are checked; attribute types pass unchecked. "linking" collects the
		// linking attributes found for all object types checked so far.
		if (objectTypes != null) {
			Collection allLinking = new ArrayList();
			for (int i = 0; i < objectTypes.length; i++) {
				Collection linkingAttributes = ObjectManagementManager.getLinkingAttributes(dbHandle, objectTypes[i]);

				// A null result means the lookup itself failed and stops the check, unlike an
				// empty collection, which means the type has no links.
				if (linkingAttributes == null) {
					response.setFeedbackMessage("adminportlet.delete.error.linkingattributecheck");
					return false;
				} else if (linkingAttributes.size() > 0) {
					allLinking.addAll(linkingAttributes);
					response.setParameter("linking", allLinking);
				} else {
					// "linking" is rewritten on every pass, so it ends as the accumulated list, or
					// null if no type had links; e.g. type A with 2 links followed by type B with
					// none still leaves A's 2 links.
					response.setParameter("linking", allLinking.isEmpty() ? null : allLinking);
				}
			}
		}
		return true;
	}

}
