package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads, checks, saves and deletes the object types (table contentobject) and attribute types (table
 * contentattributetype) of a content repository for the administration portlet. The values of an attribute
 * are stored by its name only, so attribute types of the same name must agree in type and multivalue over
 * all object types.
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

	/**
	 * Get the other object types with the name of the given one
	 * @param handle handle of the content repository
	 * @param objectType object type
	 * @return collection of {@link ObjectTypeBean}s, null when the check failed
	 */
	public static Collection getConflictingObjectTypes(DBHandle handle, ObjectTypeBean objectType) {
		return select(handle, "SELECT * FROM " + handle.getContentObjectName() + " WHERE name = ? AND type != ?",
				new Object[] { objectType.getName(), objectType.getType() }, true);
	}

	/**
	 * Get the attribute types of other object types that have the name of the given one, but differ in
	 * the attribute type (check 1) or in multivalue (check 2)
	 * @param handle handle of the content repository
	 * @param attributeType attribute type
	 * @param check 1 or 2
	 * @return collection of {@link ObjectAttributeBean}s, null when the check failed
	 */
	public static Collection getConflictingAttributes(DBHandle handle, ObjectAttributeBean attributeType, int check) {
		String sql = "SELECT * FROM " + handle.getContentAttributeTypeName() + " WHERE name = ? AND objecttype != ? AND ";

		switch (check) {
		case 1:
			return select(handle, sql + "attributetype != ?", new Object[] { attributeType.getName(),
				new Integer(attributeType.getObjecttype()), new Integer(attributeType.getAttributetype()) }, false);

		case 2:
			return select(handle, sql + "multivalue != ?", new Object[] { attributeType.getName(), new Integer(attributeType.getObjecttype()),
				new Integer(attributeType.getMultivalue() ? 1 : 0) }, false);

		default:
			logger.error("Unknown attribute conflict check {" + check + "}");
			return null;
		}
	}

	/**
	 * Get the attribute types of other object types that link to the given object type
	 * @param handle handle of the content repository
	 * @param objectType object type
	 * @return collection of {@link ObjectAttributeBean}s, null when the check failed
	 */
	public static Collection getLinkingAttributes(DBHandle handle, ObjectTypeBean objectType) {
		return select(handle, "SELECT * FROM " + handle.getContentAttributeTypeName() + " WHERE linkedobjecttype = ? AND objecttype != ?",
				new Object[] { objectType.getType(), objectType.getType() }, false);
	}

	/**
	 * Check whether the attribute type has a name that can be stored: letters, digits and underscores,
	 * and none of the columns every object has (contentid, obj_type, ...)
	 * @param attributeType attribute type
	 * @return true when the name is valid
	 */
	public static boolean isAttributeValid(ObjectAttributeBean attributeType) {
		String name = attributeType.getName();

		return !StringUtils.isEmpty(name) && name.matches("[A-Za-z0-9_]+") && !DatatypeHelper.getDefaultColumnTypes().containsKey(name);
	}

	/**
	 * Save an object type (without its attribute types) in the content repository of the datasource
	 * @param datasource content repository datasource
	 * @param objectType object type
	 * @return true when saved, false when the object type has no name or type
	 * @throws ObjectManagementException when it cannot be saved
	 */
	public static boolean saveObjectType(CNDatasource datasource, ObjectTypeBean objectType) throws ObjectManagementException {
		return saveObjectType(datasource.getHandle().getDBHandle(), objectType, false, true);
	}

	/**
	 * Save an object type
	 * @param handle handle of the content repository
	 * @param objectType object type
	 * @param saveAttributeTypes true to save its attribute types too
	 * @param replace true to change an existing object type of the same type, false to refuse it
	 * @return true when saved, false when the object type has no name or type or an attribute type is invalid
	 * @throws ObjectManagementException when it cannot be saved or exists and shall not be replaced
	 */
	public static boolean saveObjectType(DBHandle handle, ObjectTypeBean objectType, boolean saveAttributeTypes, boolean replace)
				throws ObjectManagementException {
		if (StringUtils.isEmpty(objectType.getName()) || objectType.getType().intValue() <= 0) {
			return false;
		}
		Integer excludeVersioning = new Integer(ObjectTransformer.getBoolean(objectType.get("exclude_versioning"), false) ? 1 : 0);

		try {
			SimpleResultProcessor existing = new SimpleResultProcessor();

			DB.query(handle, "SELECT type FROM " + handle.getContentObjectName() + " WHERE type = ?", new Object[] { objectType.getType() },
					existing);
			if (existing.size() == 0) {
				DB.update(handle, "INSERT INTO " + handle.getContentObjectName() + " (name, type, exclude_versioning) VALUES (?, ?, ?)",
						new Object[] { objectType.getName(), objectType.getType(), excludeVersioning });
			} else if (replace) {
				DB.update(handle, "UPDATE " + handle.getContentObjectName() + " SET name = ?, exclude_versioning = ? WHERE type = ?",
						new Object[] { objectType.getName(), excludeVersioning, objectType.getType() });
			} else {
				throw new ObjectManagementException("Object type {" + objectType.getType() + "} already exists");
			}
		} catch (SQLException e) {
			throw new ObjectManagementException("Error while saving object type {" + objectType.getType() + "}", e);
		}

		if (saveAttributeTypes) {
			ObjectAttributeBean[] attributeTypes = objectType.getAttributeTypes();

			for (int i = 0; i < attributeTypes.length; i++) {
				if (!saveAttributeType(handle, attributeTypes[i], replace)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Save an attribute type in the content repository of the datasource
	 * @param datasource content repository datasource
	 * @param attributeType attribute type
	 * @param replace true to change an existing attribute type of the same name and object type, false to refuse it
	 * @return true when saved, false when it is invalid
	 * @throws ObjectManagementException when it cannot be saved
	 */
	public static boolean saveAttributeType(CNDatasource datasource, ObjectAttributeBean attributeType, boolean replace)
				throws ObjectManagementException {
		return saveAttributeType(datasource.getHandle().getDBHandle(), attributeType, replace);
	}

	/**
	 * Save an attribute type
	 * @param handle handle of the content repository
	 * @param attributeType attribute type
	 * @param replace true to change an existing attribute type of the same name and object type, false to refuse it
	 * @return true when saved, false when its name is invalid ({@link #isAttributeValid(ObjectAttributeBean)}) or it
	 *         belongs to no object type
	 * @throws ObjectManagementException when it cannot be saved or exists and shall not be replaced
	 */
	public static boolean saveAttributeType(DBHandle handle, ObjectAttributeBean attributeType, boolean replace) throws ObjectManagementException {
		if (!isAttributeValid(attributeType) || attributeType.getObjecttype() <= 0) {
			return false;
		}
		String table = handle.getContentAttributeTypeName();
		Object[] values = new Object[] { new Integer(attributeType.getAttributetype()), flag(attributeType, "optimized"),
			attributeType.get("quickname"), flag(attributeType, "multivalue"), new Integer(attributeType.getLinkedobjecttype()),
			attributeType.get("foreignlinkattribute"), attributeType.get("foreignlinkattributerule"), flag(attributeType, "exclude_versioning"),
			flag(attributeType, "filesystem"), attributeType.getName(), new Integer(attributeType.getObjecttype()) };

		try {
			SimpleResultProcessor existing = new SimpleResultProcessor();

			DB.query(handle, "SELECT name FROM " + table + " WHERE name = ? AND objecttype = ?",
					new Object[] { attributeType.getName(), new Integer(attributeType.getObjecttype()) }, existing);
			if (existing.size() == 0) {
				DB.update(handle, "INSERT INTO " + table + " (attributetype, optimized, quickname, multivalue, linkedobjecttype, "
						+ "foreignlinkattribute, foreignlinkattributerule, exclude_versioning, filesystem, name, objecttype) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
			} else if (replace) {
				DB.update(handle, "UPDATE " + table + " SET attributetype = ?, optimized = ?, quickname = ?, multivalue = ?, "
						+ "linkedobjecttype = ?, foreignlinkattribute = ?, foreignlinkattributerule = ?, exclude_versioning = ?, "
						+ "filesystem = ? WHERE name = ? AND objecttype = ?", values);
			} else {
				throw new ObjectManagementException("Attribute type {" + attributeType.getName() + "} of object type {"
						+ attributeType.getObjecttype() + "} already exists");
			}
		} catch (SQLException e) {
			throw new ObjectManagementException("Error while saving attribute type {" + attributeType.getName() + "}", e);
		}
		return true;
	}

	/**
	 * Delete object types with their attribute types
	 * @param handle handle of the content repository
	 * @param objectTypes object types
	 * @param force true to delete them even when attribute types of other object types link to them
	 * @param deleteObjects true to delete the objects of the types (with their attributes) too
	 * @throws ObjectManagementException when they cannot be deleted or (without force) are linked
	 */
	public static void deleteObjectTypes(DBHandle handle, ObjectTypeBean[] objectTypes, boolean force, boolean deleteObjects)
				throws ObjectManagementException {
		for (int i = 0; i < objectTypes.length; i++) {
			Integer type = objectTypes[i].getType();

			if (!force) {
				Collection linking = getLinkingAttributes(handle, objectTypes[i]);

				if (linking == null || linking.size() > 0) {
					throw new ObjectManagementException("Object type {" + type + "} is linked by other object types");
				}
			}
			try {
				if (deleteObjects) {
					DB.update(handle, "DELETE FROM " + handle.getContentAttributeName() + " WHERE contentid IN (SELECT contentid FROM "
							+ handle.getContentMapName() + " WHERE obj_type = ?)", new Object[] { type });
					DB.update(handle, "DELETE FROM " + handle.getContentMapName() + " WHERE obj_type = ?", new Object[] { type });
				}
				DB.update(handle, "DELETE FROM " + handle.getContentAttributeTypeName() + " WHERE objecttype = ?", new Object[] { type });
				DB.update(handle, "DELETE FROM " + handle.getContentObjectName() + " WHERE type = ?", new Object[] { type });
			} catch (SQLException e) {
				throw new ObjectManagementException("Error while deleting object type {" + type + "}", e);
			}
		}
	}

	/**
	 * Delete attribute types
	 * @param handle handle of the content repository
	 * @param attributeTypes attribute types
	 * @param deleteValues true to delete the values of the attributes of the objects of their object types too
	 * @throws ObjectManagementException when they cannot be deleted
	 */
	public static void deleteAttributeTypes(DBHandle handle, ObjectAttributeBean[] attributeTypes, boolean deleteValues)
				throws ObjectManagementException {
		for (int i = 0; i < attributeTypes.length; i++) {
			Object[] key = new Object[] { attributeTypes[i].getName(), new Integer(attributeTypes[i].getObjecttype()) };

			try {
				if (deleteValues) {
					DB.update(handle, "DELETE FROM " + handle.getContentAttributeName() + " WHERE name = ? AND contentid IN (SELECT contentid FROM "
							+ handle.getContentMapName() + " WHERE obj_type = ?)", key);
				}
				DB.update(handle, "DELETE FROM " + handle.getContentAttributeTypeName() + " WHERE name = ? AND objecttype = ?", key);
			} catch (SQLException e) {
				throw new ObjectManagementException("Error while deleting attribute type {" + attributeTypes[i].getName() + "}", e);
			}
		}
	}

	private static Integer flag(ObjectAttributeBean attributeType, String column) {
		return new Integer(ObjectTransformer.getBoolean(attributeType.get(column), false) ? 1 : 0);
	}

	/**
	 * Read object types or attribute types
	 * @return {@link ObjectTypeBean}s or {@link ObjectAttributeBean}s, null when they cannot be read
	 */
	private static Collection select(DBHandle handle, String sql, Object[] params, boolean objectTypes) {
		SimpleResultProcessor proc = new SimpleResultProcessor();
		List beans = new ArrayList();

		try {
			DB.query(handle, sql, params, proc);
		} catch (SQLException e) {
			logger.error("cannot read the types with {" + sql + "}", e);
			return null;
		}
		for (Iterator i = proc.iterator(); i.hasNext();) {
			Map row = ((SimpleResultRow) i.next()).getMap();

			beans.add(objectTypes ? (Object) new ObjectTypeBean(row) : new ObjectAttributeBean(row));
		}
		return beans;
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
