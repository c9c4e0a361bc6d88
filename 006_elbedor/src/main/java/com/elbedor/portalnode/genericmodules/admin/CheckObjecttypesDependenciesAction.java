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
 * This node-action checks whether a given objecttype can be safely deleted.
 * An objecttype can be deleted, if no attributes refer to it.
 * 
 * This action expects the following form input:
 * ObjectTypeBean or Collection("objects"): An objecttype or a collection of types to check.
 *
 * The following action parameters are set:
 * Collection("linking"): A collection with the linking attributes or null if there are none
 */
public class CheckObjecttypesDependenciesAction extends GenericPluggableAction {

	/**
	 * Process the action by checking the object type objects for dependencies on said objecttype.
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
		// Assumes the pool hands out an SQLHandle; any other handle type fails the cast.
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();

		ObjectTypeBean[] objectTypes = null;
		ObjectAttributeBean[] attributeTypes = null;

		Object toDelete = request.getParameter("objects");

		// Accepts a single bean or a Collection. The first element of a collection decides the
		// array type, and toArray throws ArrayStoreException if a later element is of another
		// type.
		if (toDelete instanceof ObjectTypeBean) {
			objectTypes = new ObjectTypeBean[1];
			objectTypes[0] = (ObjectTypeBean) toDelete;
		} else if (toDelete instanceof ObjectAttributeBean) {
			attributeTypes = new ObjectAttributeBean[1];
			attributeTypes[0] = (ObjectAttributeBean) toDelete;
		} else if (toDelete instanceof Collection) {
			Collection c = (Collection) toDelete;
			Iterator it = c.iterator();
			// An empty collection or unknown input sets neither array, so the action returns true
			// without setting "linking".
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
			Collection allLinking = new ArrayList();
			for (int i = 0; i < objectTypes.length; i++) {
				// list any attributes that refer to the given objecttype

				Collection linkingAttributes = ObjectManagementManager.getLinkingAttributes(dbHandle, objectTypes[i]);
				// null means the lookup itself failed, as opposed to finding no links. The loop
				// stops at the first such type.
				if (linkingAttributes == null) {
					response.setFeedbackMessage("adminportlet.delete.error.linkingattributecheck");
					return false;
				}

				// "linking" collects the linking attributes of all object types checked so far.
				allLinking.addAll(linkingAttributes);
				response.setParameter("linking", allLinking.isEmpty() ? null : allLinking);
			}
		}

		return true;
	}
}
