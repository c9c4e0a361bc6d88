/*
 * Represents one object of a content repository, built either by load, which parses the contentid
 * and reads its contentmap row (current or at a version timestamp), or by create, which gives a
 * new object a temporary contentid and no stored row. Attribute values are read lazily from the
 * contentattribute table into the values map on first need, and setAttribute replaces entries in
 * that map after inferring or converting each value's type. Nothing here writes to the database:
 * stored and deleted only update the in-memory state, and changing the version timestamp rereads
 * the row and drops the held values.
 */
package com.elbedor.lib.content;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.log.NodeLogger;

/**
 * Content object read from and written to the tables of a content repository.
 */
public class ElbedorContentObjectImpl implements ElbedorContentObject {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ElbedorContentObjectImpl.class);

	/**
	 * the value columns of the contentattribute table, by attribute type
	 */
	public final static String[] VALUE_COLUMNS = { "value_text", "value_ref", "value_int", "value_clob", "value_blob", "value_long",
			"value_double", "value_date" };

	/**
	 * Type code of the value column at the same index of VALUE_COLUMNS; value_int at index 2 pairs
	 * with 3.
	 */
	private final static int[] VALUE_TYPES = { 1, 2, 3, 5, 6, 8, 9, 10 };

	/**
	 * Shared by all threads for temporary contentids and only incremented inside the class lock in
	 * create.
	 */
	private static int temporaryCounter = 0;

	private DBHandle handle;

	private CNDatasource datasource;

	private String contentId;

	private int objType;

	private int objId;

	private String motherId;

	private int updateTimestamp;

	/**
	 * True only when the contentmap row was found or stored was called; new objects start false.
	 */
	private boolean exists;

	/**
	 * -1 reads the current tables; 0 or more reads that version through TableVersion.
	 */
	private int versionTimestamp = -1;

	/**
	 * Attribute values by name, each list in sortorder; null until loadAttributes runs, which is
	 * what makes loading lazy.
	 */
	private Map<String, List> values;

	/**
	 * Type code of each attribute seen in loaded or set values; getAttributeType falls back to it
	 * when the repository defines no type.
	 */
	private Map<String, Integer> types = new LinkedHashMap<String, Integer>();

	/**
	 * linked objects that are not stored yet (the datasource stores them with this object)
	 */
	private List<ElbedorContentObjectImpl> newLinks = new ArrayList<ElbedorContentObjectImpl>();

	private ElbedorContentObjectImpl(DBHandle handle, CNDatasource datasource) {
		this.handle = handle;
		this.datasource = datasource;
	}

	/**
	 * Load an object (it does not {@link #exists()} when it is not stored)
	 * @param contentId contentid (obj_type.obj_id)
	 * @param handle database
	 * @param datasource datasource, may be null
	 * @param versionTimestamp version to read, -1 for the current
	 */
	public static ElbedorContentObjectImpl load(String contentId, DBHandle handle, CNDatasource datasource, int versionTimestamp)
			throws NodeIllegalArgumentException, CMSUnavailableException {
		// A null id, or one whose dot is missing or first (such as ".5"), is rejected before any
		// parsing.
		int dot = contentId == null ? -1 : contentId.indexOf('.');
		if (dot <= 0) {
			throw new NodeIllegalArgumentException("Invalid contentid {" + contentId + "}");
		}
		ElbedorContentObjectImpl obj = new ElbedorContentObjectImpl(handle, datasource);
		obj.contentId = contentId;
		try {
			obj.objType = Integer.parseInt(contentId.substring(0, dot));
			// A temporary id such as "10.tmp5" keeps obj_id 0; "10.42" gives type 10 and id 42,
			// and text like "10.x" ends in the catch below.
			obj.objId = isTemporary(contentId) ? 0 : Integer.parseInt(contentId.substring(dot + 1));
		} catch (NumberFormatException e) {
			throw new NodeIllegalArgumentException("Invalid contentid {" + contentId + "}");
		}
		obj.versionTimestamp = versionTimestamp;
		// Only the contentmap row is read here; attributes wait until first asked for.
		obj.loadMap();
		return obj;
	}

	/**
	 * Create a new object, not yet stored, with a temporary contentid
	 */
	public static ElbedorContentObjectImpl create(int objType, DBHandle handle, CNDatasource datasource) {
		ElbedorContentObjectImpl obj = new ElbedorContentObjectImpl(handle, datasource);
		obj.objType = objType;
		synchronized (ElbedorContentObjectImpl.class) {
			// Pre-increment under the class lock, so no two calls get the same number: with the
			// counter at 4 and type 10 the id is "10.tmp5".
			obj.contentId = objType + ".tmp" + (++temporaryCounter);
		}
		// An empty map marks the attributes as loaded, so loadAttributes never queries for the new
		// object, and exists stays false.
		obj.values = new LinkedHashMap<String, List>();
		return obj;
	}

	/**
	 * @return true for the contentid of a new object not yet stored
	 */
	public static boolean isTemporary(String contentId) {
		// The match must come after at least one character, so ".tmp3" is not temporary, while any
		// id containing ".tmp" further on is.
		return contentId != null && contentId.indexOf(".tmp") > 0;
	}

	/**
	 * Load the attributes of the objects at once
	 * @param datasource datasource
	 * @param objects objects
	 * @param attributes attribute names (all attributes are loaded)
	 */
	public static void prefillContentObjects(CNDatasource datasource, ElbedorContentObject[] objects, String[] attributes)
			throws CMSUnavailableException {
		// Each object of this class runs its own loadAttributes, which does nothing when it
		// already holds values; other implementations are skipped.
		for (ElbedorContentObject obj : objects) {
			if (obj instanceof ElbedorContentObjectImpl) {
				((ElbedorContentObjectImpl) obj).loadAttributes();
			}
		}
	}

	private void loadMap() throws CMSUnavailableException {
		// Resetting values to null makes the next attribute access reread them for the current
		// versionTimestamp.
		exists = false;
		values = null;
		// A temporary id has no row to read; it gets an empty value map and stays non-existing.
		if (isTemporary(contentId)) {
			values = new LinkedHashMap<String, List>();
			return;
		}
		SimpleResultProcessor proc = new SimpleResultProcessor();
		try {
			if (versionTimestamp >= 0) {
				proc = versionTable(handle.getContentMapName(), "elbedor_main.contentid = ?").getVersionData(contentId, versionTimestamp);
			} else {
				DB.query(handle, "SELECT * FROM " + handle.getContentMapName() + " WHERE contentid = ?", new Object[] { contentId }, proc);
			}
		} catch (SQLException e) {
			throw new CMSUnavailableException("Could not read object {" + contentId + "}: " + e.getMessage());
		}
		// Only the first row is used, and objType and objId come from the contentid rather than
		// the row; with no row the object keeps exists false.
		if (proc.size() > 0) {
			SimpleResultRow row = proc.getRow(1);
			exists = true;
			motherId = row.getString("motherid");
			updateTimestamp = row.getInt("updatetimestamp");
		}
	}

	private TableVersion versionTable(String table, String wherePart) {
		TableVersion version = new TableVersion();
		version.setHandle(handle);
		version.setTable(table);
		version.setWherePart(wherePart);
		return version;
	}

	/**
	 * Read the attributes from the repository, if not done yet
	 */
	protected void loadAttributes() throws CMSUnavailableException {
		if (values != null) {
			return;
		}
		values = new LinkedHashMap<String, List>();
		// An object without a stored row gets an empty map without a query.
		if (!exists) {
			return;
		}
		SimpleResultProcessor proc = new SimpleResultProcessor();
		try {
			if (versionTimestamp >= 0) {
				proc = versionTable(handle.getContentAttributeName(), "elbedor_main.contentid = ?").getVersionData(contentId,
						versionTimestamp);
			} else {
				DB.query(handle, "SELECT * FROM " + handle.getContentAttributeName() + " WHERE contentid = ? ORDER BY name, sortorder",
						new Object[] { contentId }, proc);
			}
		} catch (SQLException e) {
			throw new CMSUnavailableException("Could not read attributes of {" + contentId + "}: " + e.getMessage());
		}
		List<SimpleResultRow> rows = new ArrayList<SimpleResultRow>();
		for (SimpleResultRow row : proc) {
			rows.add(row);
		}
		// Sorting in memory gives the same name-then-sortorder order whichever query produced the
		// rows, so each attribute's list follows sortorder: rows with sortorder 2 then 1 are added
		// as 1, 2.
		Collections.sort(rows, (a, b) -> {
			int cmp = a.getString("name").compareTo(b.getString("name"));
			return cmp != 0 ? cmp : a.getInt("sortorder") - b.getInt("sortorder");
		});
		for (SimpleResultRow row : rows) {
			String name = row.getString("name");
			// The first non-null value column gives the value and, through the same index in
			// VALUE_TYPES, its type; a row with only value_int 7 adds 7 as type 3, and a row with
			// every column null adds nothing.
			for (int i = 0; i < VALUE_COLUMNS.length; i++) {
				Object value = row.getObject(VALUE_COLUMNS[i]);
				if (value != null) {
					if (value instanceof java.sql.Timestamp) {
						value = new Date(((java.sql.Timestamp) value).getTime());
					}
					List list = values.get(name);
					if (list == null) {
						list = new ArrayList();
						values.put(name, list);
					}
					list.add(value);
					types.put(name, VALUE_TYPES[i]);
					break;
				}
			}
		}
	}

	public DBHandle getDBHandle() {
		return handle;
	}

	public CNDatasource getDatasource() {
		return datasource;
	}

	/**
	 * @return the values of all attributes, by name
	 */
	public Map<String, List> getAttributeValues() throws CMSUnavailableException {
		// The returned map is the object's own, so changes to it change the object.
		loadAttributes();
		return values;
	}

	/**
	 * @return the type of an attribute (see {@link ElbedorContentAttribute})
	 */
	public int getAttributeType(String name) {
		// A type defined in contentattributetype wins over the type seen in the values; with
		// neither, the attribute counts as text (1).
		Integer type = DatatypeHelper.getAttributeType(handle, objType, name);
		if (type == null) {
			type = types.get(name);
		}
		return type == null ? 1 : type.intValue();
	}

	/**
	 * @return the linked objects that are not stored yet
	 */
	public List<ElbedorContentObjectImpl> getNewLinks() {
		// The live list, filled by addValue with each unstored linked object passed to
		// setAttribute.
		return newLinks;
	}

	/**
	 * Called by the datasource when the object was stored
	 */
	public void stored(String contentId, int objId, int updateTimestamp) {
		// The temporary contentid is replaced, which also changes equals and hashCode; the held
		// values are kept.
		this.contentId = contentId;
		this.objId = objId;
		this.updateTimestamp = updateTimestamp;
		this.exists = true;
	}

	/**
	 * Called by the datasource when the object was deleted
	 */
	public void deleted() {
		exists = false;
	}

	public String getContentId() {
		return contentId;
	}

	public int getObjectType() {
		return objType;
	}

	public int getObjectId() {
		return objId;
	}

	public String getMotherId() {
		return motherId;
	}

	public int getUpdateTimestamp() {
		return updateTimestamp;
	}

	public boolean exists() {
		return exists;
	}

	public ElbedorContentAttribute getAttribute(String name) throws CMSUnavailableException {
		loadAttributes();
		List list = values.get(name);
		// Multivalue when the repository defines it so or when more than one value is held; the
		// attribute gets a copy of the list, so later setAttribute calls do not change it.
		boolean multivalue = DatatypeHelper.isMultivalue(handle, objType, name) || (list != null && list.size() > 1);
		return new ElbedorContentAttribute(this, name, getAttributeType(name), multivalue, list == null ? null : new ArrayList(list));
	}

	/**
	 * The attributes defined for the object type, and those the object holds
	 */
	public List getAttributeDefinitions() {
		List attributes = new ArrayList();
		try {
			loadAttributes();
			// Held names come first in load order, then the names defined for the object type in
			// sorted order; the set drops duplicates.
			Set<String> names = new LinkedHashSet<String>(values.keySet());
			SimpleResultProcessor proc = new SimpleResultProcessor();

			DB.query(handle, "SELECT name FROM " + handle.getContentAttributeTypeName() + " WHERE objecttype = ? ORDER BY name", new Object[] { objType }, proc);
			for (SimpleResultRow row : proc) {
				names.add(row.getString("name"));
			}
			for (String name : names) {
				attributes.add(getAttribute(name));
			}
		} catch (CMSUnavailableException e) {
			logger.error("Error while reading the attributes of {" + contentId + "}", e);
		} catch (SQLException e) {
			logger.error("Error while reading the attribute types of {" + contentId + "}", e);
		}
		return attributes;
	}

	public void setAttribute(String name, Object value) throws NodeIllegalArgumentException, CMSUnavailableException {
		// Of the default columns only motherid can be set, and only in memory; contentid, obj_id,
		// obj_type and updatetimestamp are rejected.
		if (DatatypeHelper.getDefaultColumnTypes().containsKey(name)) {
			if ("motherid".equals(name)) {
				motherId = value == null ? null : value.toString();
				return;
			}
			throw new NodeIllegalArgumentException("Property {" + name + "} cannot be set");
		}
		// Loading first makes values non-null and keeps the other stored attributes, since the
		// lazy load never runs again after this.
		loadAttributes();
		List list = new ArrayList();
		// A collection or array sets each element as one value; addValue skips null and empty
		// strings, so setting ["a", "", null] stores just "a".
		if (value instanceof Collection) {
			for (Object v : (Collection) value) {
				addValue(list, name, v);
			}
		} else if (value instanceof Object[]) {
			for (Object v : (Object[]) value) {
				addValue(list, name, v);
			}
		} else {
			addValue(list, name, value);
		}
		// When no value is left, as for null or an empty list, the attribute is removed.
		if (list.isEmpty()) {
			values.remove(name);
		} else {
			values.put(name, list);
		}
	}

	private void addValue(List list, String name, Object value) {
		if (value == null || "".equals(value)) {
			return;
		}
		int type;
		// Links are stored as the contentid; an unstored object keeps its temporary id such as
		// "10.tmp5" and is remembered in newLinks.
		if (value instanceof ElbedorContentObject) {
			if (value instanceof ElbedorContentObjectImpl && !((ElbedorContentObjectImpl) value).exists()) {
				newLinks.add((ElbedorContentObjectImpl) value);
			}
			value = ((ElbedorContentObject) value).getContentId();
			type = 2;
		} else if (value instanceof ResolvableElbedorContentObject) {
			value = ((ResolvableElbedorContentObject) value).getContentobject().getContentId();
			type = 2;
		} else if (value instanceof Boolean) {
			// true becomes 1 and false 0, stored as integer type 3.
			value = ((Boolean) value).booleanValue() ? 1 : 0;
			type = 3;
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			value = ((Number) value).intValue();
			type = 3;
		} else if (value instanceof Long) {
			type = 8;
		} else if (value instanceof Number) {
			value = ((Number) value).doubleValue();
			type = 9;
		} else if (value instanceof Date) {
			type = 10;
		} else if (value instanceof byte[]) {
			type = 6;
		} else {
			value = value.toString();
			// A 300-character string gets type 5 (long text); 255 characters or fewer give type 1.
			type = ((String) value).length() > 255 ? 5 : 1;
		}
		// A defined type that differs converts the value, so "42" for a type 3 attribute becomes
		// Integer 42; a value that does not fit throws IllegalArgumentException out of
		// setAttribute.
		Integer defined = DatatypeHelper.getAttributeType(handle, objType, name);
		if (defined != null && defined.intValue() != type) {
			value = DatatypeHelper.convert(value, defined.intValue());
			type = defined.intValue();
		}
		// Each added value overwrites the recorded type, so the type of the last value stands.
		types.put(name, type);
		list.add(value);
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public Object getProperty(String key) {
		// The five default columns are answered from fields without loading attributes.
		if ("contentid".equals(key)) {
			return contentId;
		} else if ("obj_type".equals(key)) {
			return objType;
		} else if ("obj_id".equals(key)) {
			return objId;
		} else if ("motherid".equals(key)) {
			return motherId;
		} else if ("updatetimestamp".equals(key)) {
			return updateTimestamp;
		}
		try {
			loadAttributes();
			List list = values.get(key);
			if (list == null) {
				return null;
			}
			boolean multivalue = list.size() > 1 || DatatypeHelper.isMultivalue(handle, objType, key);
			// For links each id is loaded at this object's version and only existing objects are
			// returned; a single-valued link gives its first object or null.
			if (getAttributeType(key) == 2) {
				List linked = new ArrayList();
				for (Object id : list) {
					ElbedorContentObjectImpl obj = load(id.toString(), handle, datasource, versionTimestamp);
					if (obj.exists()) {
						linked.add(obj);
					}
				}
				return multivalue ? linked : (linked.isEmpty() ? null : linked.get(0));
			}
			// Multivalue results are a copy of the list; single values are its first element.
			return multivalue ? new ArrayList(list) : list.get(0);
		} catch (Exception e) {
			logger.error("Error while reading {" + key + "} of {" + contentId + "}", e);
			return null;
		}
	}

	public boolean setProperty(String name, Object value) {
		// Failures are logged and reported as false instead of thrown.
		try {
			setAttribute(name, value);
			return true;
		} catch (Exception e) {
			logger.error("Error while setting {" + name + "} of {" + contentId + "}", e);
			return false;
		}
	}

	public boolean canResolve() {
		return true;
	}

	public boolean isVersioned() {
		return datasource != null && datasource.isVersioning();
	}

	public int getVersionTimestamp() {
		return versionTimestamp;
	}

	public void setVersionTimestamp(int versionTimestamp) {
		// Only a changed timestamp rereads the row; loadMap also clears values, so values set
		// before are dropped and attributes are reread at the new version.
		if (this.versionTimestamp != versionTimestamp) {
			this.versionTimestamp = versionTimestamp;
			try {
				loadMap();
			} catch (CMSUnavailableException e) {
				logger.error("Error while reading version {" + versionTimestamp + "} of {" + contentId + "}", e);
			}
		}
	}

	public Date getVersionDate() {
		// -1 means now; otherwise seconds become milliseconds, so 1000 gives 1,000,000 ms after
		// the epoch.
		return versionTimestamp < 0 ? new Date() : new Date(versionTimestamp * 1000L);
	}

	public VersioningDatasource.Version[] getVersions() {
		try {
			// Without a datasource, and on any error, there are no versions.
			return datasource == null ? new VersioningDatasource.Version[0] : datasource.getVersions(contentId);
		} catch (Exception e) {
			logger.error("Error while reading the versions of {" + contentId + "}", e);
			return new VersioningDatasource.Version[0];
		}
	}

	public VersionedObject getVersion(int versionTimestamp) {
		try {
			return load(contentId, handle, datasource, versionTimestamp);
		} catch (Exception e) {
			logger.error("Error while reading version {" + versionTimestamp + "} of {" + contentId + "}", e);
			return null;
		}
	}

	public VersionedObject getCurrentVersion() {
		return getVersion(-1);
	}

	public boolean isCurrentVersion() {
		if (versionTimestamp < 0) {
			return true;
		}
		// Finds the last version at or before now and the last at or before the read timestamp,
		// and the object is current when both match. With versions 100, 200, 300 and now at 250, a
		// read at 220 gives 200 and 200, so true, while a read at 310 gives 300 against 200, so
		// false. The last match in array order is kept, which is the latest one when versions come
		// in ascending order.
		VersioningDatasource.Version[] versions = getVersions();
		int now = (int) (System.currentTimeMillis() / 1000);
		int current = -1;
		for (VersioningDatasource.Version version : versions) {
			if (version.getTimestamp() <= now) {
				current = version.getTimestamp();
			}
		}
		int read = -1;
		for (VersioningDatasource.Version version : versions) {
			if (version.getTimestamp() <= versionTimestamp) {
				read = version.getTimestamp();
			}
		}
		return read == current;
	}

	public boolean isPastVersion() {
		// Past means a set timestamp not after now whose version is not the current one.
		return versionTimestamp >= 0 && versionTimestamp <= System.currentTimeMillis() / 1000 && !isCurrentVersion();
	}

	public boolean isFutureVersion() {
		// Future means a timestamp after now whose version is not the current one; -1 is never
		// future.
		return versionTimestamp > System.currentTimeMillis() / 1000 && !isCurrentVersion();
	}

	public boolean equals(Object o) {
		// Identity is the contentid only, so two loads of one object at different versions are
		// equal.
		return o instanceof ElbedorContentObject && contentId.equals(((ElbedorContentObject) o).getContentId());
	}

	public int hashCode() {
		return contentId.hashCode();
	}

	public String toString() {
		return contentId;
	}
}
