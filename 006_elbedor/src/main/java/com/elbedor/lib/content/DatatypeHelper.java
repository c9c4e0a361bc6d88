package com.elbedor.lib.content;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.elbedor.lib.datasource.AbstractContentRepositoryStructure;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.log.NodeLogger;

/**
 * Knows the attribute types of content repositories (table contentattributetype, cached) and the
 * columns every content object has.
 */
public class DatatypeHelper {

	private static NodeLogger logger = NodeLogger.getNodeLogger(DatatypeHelper.class);

	private final static Map<String, Integer> DEFAULT_COLUMN_TYPES;

	static {
		Map<String, Integer> columns = new LinkedHashMap<String, Integer>();
		columns.put("contentid", 1);
		columns.put("obj_id", 3);
		columns.put("obj_type", 3);
		columns.put("motherid", 2);
		columns.put("updatetimestamp", 3);
		DEFAULT_COLUMN_TYPES = Collections.unmodifiableMap(columns);
	}

	/**
	 * attribute types by handle, keyed "obj_type.name" (and "name" for attribute types of all object types)
	 */
	private static Map<DBHandle, Map<String, Object[]>> attributeTypes = new HashMap<DBHandle, Map<String, Object[]>>();

	/**
	 * @return the columns of the contentmap table every object has, with their attribute types
	 */
	public static Map<String, Integer> getDefaultColumnTypes() {
		return DEFAULT_COLUMN_TYPES;
	}

	/**
	 * Forget the cached attribute types (after they were changed)
	 */
	public static synchronized void clear() {
		attributeTypes.clear();
	}

	private static synchronized Object[] getDefinition(DBHandle handle, int objType, String name) {
		if (handle == null) {
			return null;
		}
		Map<String, Object[]> types = attributeTypes.get(handle);
		if (types == null) {
			types = new HashMap<String, Object[]>();
			SimpleResultProcessor proc = new SimpleResultProcessor();
			try {
				DB.query(handle, "SELECT name, attributetype, multivalue, objecttype FROM " + handle.getContentAttributeTypeName(), proc);
				for (SimpleResultRow row : proc) {
					Object[] def = new Object[] { row.getInt("attributetype"), row.getInt("multivalue") != 0 };
					types.put(row.getInt("objecttype") + "." + row.getString("name"), def);
					types.put(row.getString("name"), def);
				}
				attributeTypes.put(handle, types);
			} catch (SQLException e) {
				logger.error("Error while reading the attribute types", e);
			}
		}
		Object[] def = types.get(objType + "." + name);
		return def != null ? def : types.get(name);
	}

	/**
	 * @return the defined type of the attribute, null when it is not defined
	 */
	public static Integer getAttributeType(DBHandle handle, int objType, String name) {
		Object[] def = getDefinition(handle, objType, name);
		return def == null ? null : (Integer) def[0];
	}

	public static boolean isMultivalue(DBHandle handle, int objType, String name) {
		Object[] def = getDefinition(handle, objType, name);
		return def != null && ((Boolean) def[1]).booleanValue();
	}

	/**
	 * Convert a value to the java type of an attribute type
	 */
	public static Object convert(Object value, int type) {
		String text = value instanceof Date ? null : value.toString();
		try {
			switch (type) {
			case 3:
				return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text.trim());
			case 8:
				return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text.trim());
			case 9:
				return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text.trim());
			case 10:
				if (value instanceof Date) {
					return value;
				}
				if (value instanceof Number) {
					return new Date(((Number) value).longValue() * 1000L);
				}
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
			case 6:
				return value instanceof byte[] ? value : text.getBytes();
			default:
				return value instanceof byte[] ? new String((byte[]) value) : text;
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Value {" + value + "} does not fit attribute type " + type);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Value {" + value + "} does not fit attribute type " + type);
		}
	}

	/**
	 * Check the tables of a content repository and repair them when allowed
	 * @param handleId id of the handle (for the log)
	 * @param handle database
	 * @param autorepair true to create missing tables and columns
	 * @return true when the repository is (now) usable
	 */
	public static boolean checkContentRepository(String handleId, DBHandle handle, boolean autorepair) {
		clear();
		return AbstractContentRepositoryStructure.getStructure(handle, handleId, false).checkStructureConsistency(autorepair);
	}
}
