package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.log.NodeLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the object types and attribute types of a content repository for the administration portlet.
 */
public class ObjectManagementManager {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ObjectManagementManager.class);

	/**
	 * Load the object types
	 * @param handle handle of the content repository
	 * @return collection of {@link ObjectTypeBean}s, empty when they cannot be read
	 */
	public static Collection loadObjectTypes(DBHandle handle) {
		List objectTypes = new ArrayList();

		for (Iterator i = query(handle, "SELECT * FROM " + handle.getContentObjectName() + " ORDER BY type").iterator(); i.hasNext();) {
			objectTypes.add(new ObjectTypeBean(((SimpleResultRow) i.next()).getMap()));
		}
		return objectTypes;
	}

	/**
	 * Load the attribute types
	 * @param handle handle of the content repository
	 * @return collection of {@link ObjectAttributeBean}s, empty when they cannot be read
	 */
	public static Collection loadAttributeTypes(DBHandle handle) {
		List attributeTypes = new ArrayList();

		for (Iterator i = query(handle, "SELECT * FROM " + handle.getContentAttributeTypeName() + " ORDER BY objecttype, name").iterator(); i
					.hasNext();) {
			attributeTypes.add(new ObjectAttributeBean(((SimpleResultRow) i.next()).getMap()));
		}
		return attributeTypes;
	}

	/**
	 * Give each object type the attribute types that belong to it
	 * @param objectTypes {@link ObjectTypeBean}s
	 * @param attributeTypes {@link ObjectAttributeBean}s
	 */
	public static void setReferences(Collection objectTypes, Collection attributeTypes) {
		for (Iterator i = objectTypes.iterator(); i.hasNext();) {
			ObjectTypeBean objectType = (ObjectTypeBean) i.next();
			List own = new ArrayList();

			for (Iterator j = attributeTypes.iterator(); j.hasNext();) {
				ObjectAttributeBean attributeType = (ObjectAttributeBean) j.next();

				if (attributeType.getObjecttype() == objectType.getType().intValue()) {
					own.add(attributeType);
				}
			}
			objectType.setAttributeTypes((ObjectAttributeBean[]) own.toArray(new ObjectAttributeBean[own.size()]));
		}
	}

	private static SimpleResultProcessor query(DBHandle handle, String sql) {
		SimpleResultProcessor proc = new SimpleResultProcessor();

		try {
			DB.query(handle, sql, proc);
		} catch (SQLException e) {
			logger.error("cannot read the object types with {" + sql + "}", e);
		}
		return proc;
	}
}
