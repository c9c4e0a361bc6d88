/*
 * Stores content objects in the content repository tables: a contentmap row holds an object's
 * contentid, type, id, mother and timestamp, and contentattribute rows hold one row per attribute
 * value. Each public insert, update, delete and store call first turns its argument into content
 * objects with toObjects, then hands them to write. For each object, write stores new linked
 * objects first, runs the SQL for its mode, marks the object stored or deleted, and records a
 * version of both tables when versioning is on. New objects get a contentid of the form "type.id",
 * taken from a per-type counter in the contentobject table.
 */
package com.elbedor.lib.datasource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceInfo;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.api.lib.datasource.WriteableVersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.etc.StringUtils;

/**
 * Content repository datasource that also stores objects.
 */
public class CNWriteableDatasource extends CNDatasource implements WriteableVersioningDatasource {


	public CNWriteableDatasource(String id, HandlePool handlePool, Map parameters) {
		super(id, handlePool, parameters);
	}

	protected CNDatasource newInstance() {
		return new CNWriteableDatasource(id, handlePool, parameters);
	}

	/**
	 * Create a new object; the parameter {@code obj_type} gives its type, the others its attributes;
	 * with a non-empty parameter {@code contentid} the object with that contentid (stored over it)
	 */
	public Changeable create(Map objectParameters) throws DatasourceException {
		// A missing obj_type gets the default 0 and is rejected like any value of 0 or less.
		int objType = ObjectTransformer.getInt(objectParameters.get("obj_type"), 0);
		if (objType <= 0) {
			throw new DatasourceException("Cannot create an object without obj_type");
		}
		ElbedorContentObjectImpl obj;
		try {
			String contentId = ObjectTransformer.getString(objectParameters.get("contentid"), null);
			// With an empty contentid a new object is created; otherwise the stored object is
			// loaded, so the remaining parameters overwrite its attributes.
			obj = StringUtils.isEmpty(contentId) ? ElbedorContentObjectImpl.create(objType, getDBHandle(), this)
					: ElbedorContentObjectImpl.load(contentId, getDBHandle(), this, -1);
		} catch (NodeException e) {
			throw new DatasourceException("Cannot create the object", e);
		}
		for (Iterator it = objectParameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = entry.getKey().toString();
			// obj_type, contentid and obj_id identify the object and are never set as attributes.
			if (!"obj_type".equals(name) && !"contentid".equals(name) && !"obj_id".equals(name)) {
				try {
					obj.setAttribute(name, entry.getValue());
				} catch (NodeException e) {
					throw new DatasourceException("Cannot set {" + name + "}", e);
				}
			}
		}
		return obj;
	}

	public DatasourceFilter createDatasourceFilter(String expression) throws ParserException, ExpressionParserException {
		return createDatasourceFilter(ExpressionParser.getInstance().parse(expression));
	}

	public DatasourceInfo store(Collection objects) throws DatasourceException {
		return store(objects, (ElbedorUser) null);
	}

	public DatasourceInfo store(Collection objects, ElbedorUser user) throws DatasourceException {
		List inserts = new ArrayList();
		List updates = new ArrayList();
		// Objects that exist go to the update batch, all others to the insert batch.
		for (ElbedorContentObjectImpl obj : toObjects(objects)) {
			(obj.exists() ? updates : inserts).add(obj);
		}
		// The insert batch is written before the update batch; the result lists the affected
		// objects of both, inserts first.
		List affected = new ArrayList(write(inserts, user, INSERT, false).getAffectedRecords());
		affected.addAll(write(updates, user, UPDATE, false).getAffectedRecords());
		return new DefaultDatasourceInfo(affected);
	}

	public DatasourceInfo insert(Collection objects) throws DatasourceException {
		return insert(objects, (ElbedorUser) null);
	}

	public DatasourceInfo insert(Collection objects, ElbedorUser user) throws DatasourceException {
		return write(toObjects(objects), user, INSERT, false);
	}

	public DatasourceInfo update(Collection objects) throws DatasourceException {
		return update(objects, (ElbedorUser) null);
	}

	public DatasourceInfo update(Collection objects, ElbedorUser user) throws DatasourceException {
		return write(toObjects(objects), user, UPDATE, false);
	}

	/**
	 * Update objects
	 * @param forceVersion true to write a version even of unchanged objects
	 */
	public DatasourceInfo update(Collection objects, ElbedorUser user, boolean forceVersion) throws DatasourceException {
		return write(toObjects(objects), user, UPDATE, forceVersion);
	}

	public DatasourceInfo delete(Collection objects) throws DatasourceException {
		return delete(objects, (ElbedorUser) null);
	}

	public DatasourceInfo delete(Collection objects, ElbedorUser user) throws DatasourceException {
		return write(toObjects(objects), user, DELETE, false);
	}

	private final static int INSERT = 1;

	private final static int UPDATE = 2;

	private final static int DELETE = 3;

	/**
	 * A null collection gives an empty list; rows are unwrapped to their objects, and any element
	 * that is not a content object throws before anything is written.
	 */
	private List<ElbedorContentObjectImpl> toObjects(Collection objects) throws DatasourceException {
		List<ElbedorContentObjectImpl> list = new ArrayList<ElbedorContentObjectImpl>();
		if (objects == null) {
			return list;
		}
		for (Object o : objects) {
			if (o instanceof DatasourceRow) {
				o = ((DatasourceRow) o).toObject();
			}
			if (!(o instanceof ElbedorContentObjectImpl)) {
				throw new DatasourceException("Object {" + o + "} is no content object");
			}
			list.add((ElbedorContentObjectImpl) o);
		}
		return list;
	}

	private DatasourceInfo write(List<ElbedorContentObjectImpl> objects, ElbedorUser user, int mode, boolean forceVersion)
			throws DatasourceException {
		DBHandle handle = getDBHandle();
		List affected = new ArrayList();
		// One timestamp in seconds serves every object of the call, for updatetimestamp, for the
		// stored state and for the versions.
		int now = (int) (System.currentTimeMillis() / 1000);
		try {
			for (ElbedorContentObjectImpl obj : objects) {
				if (mode != DELETE) {
					// Linked objects are stored before this one so its attribute values can be
					// rewritten to their final contentids.
					storeNewLinks(obj, user);
				}
				String contentId = obj.getContentId();
				if (mode == INSERT) {
					// A temporary contentid is replaced by type and new id, e.g. type 10 with next
					// counter 5 gives "10.5"; stored is called here so getObjectId below already
					// returns the new id.
					if (ElbedorContentObjectImpl.isTemporary(contentId)) {
						int objId = nextObjectId(handle, obj.getObjectType());
						contentId = obj.getObjectType() + "." + objId;
						obj.stored(contentId, objId, now);
					}
					DB.update(handle, "INSERT INTO " + handle.getContentMapName()
							+ " (contentid, obj_id, obj_type, motherid, mother_obj_type, mother_obj_id, updatetimestamp) VALUES (?, ?, ?, ?, ?, ?, ?)",
							new Object[] { contentId, obj.getObjectId(), obj.getObjectType(), obj.getMotherId(), motherPart(obj, 0),
									motherPart(obj, 1), now });
					obj.stored(contentId, obj.getObjectId(), now);
					writeAttributes(handle, obj, null);
				} else if (mode == UPDATE) {
					Map<String, List> values = obj.getAttributeValues();
					int count = DB.update(handle, "UPDATE " + handle.getContentMapName()
							+ " SET motherid = ?, mother_obj_type = ?, mother_obj_id = ?, updatetimestamp = ? WHERE contentid = ?",
							new Object[] { obj.getMotherId(), motherPart(obj, 0), motherPart(obj, 1), now, contentId }, null);
					// No contentmap row matched, so the object is skipped: no attributes, no
					// version, not in the result.
					if (count == 0) {
						continue;
					}
					// The stored state is loaded so that writeAttributes rewrites only the
					// attributes whose values changed.
					writeAttributes(handle, obj, ElbedorContentObjectImpl.load(contentId, handle, this, -1).getAttributeValues());
					obj.stored(contentId, obj.getObjectId(), now);
				} else {
					// Attributes are deleted before the contentmap row; when no contentmap row is
					// removed the object is skipped and not marked deleted.
					DB.update(handle, "DELETE FROM " + handle.getContentAttributeName() + " WHERE contentid = ?", new Object[] { contentId });
					int count = DB.update(handle, "DELETE FROM " + handle.getContentMapName() + " WHERE contentid = ?",
							new Object[] { contentId }, null);
					if (count == 0) {
						continue;
					}
					obj.deleted();
				}
				// Versions are written after the change, in every mode, deletes included.
				if (isVersioning()) {
					createVersion(handle, contentId, now, user, forceVersion);
				}
				affected.add(obj);
			}
		} catch (SQLException e) {
			throw new DatasourceException("Error while writing to datasource {" + id + "}", e);
		} catch (NodeException e) {
			throw new DatasourceException("Error while writing to datasource {" + id + "}", e);
		}
		return new DefaultDatasourceInfo(affected);
	}

	/**
	 * Insert the linked objects that are not stored yet, and link them by their stored contentids
	 */
	private void storeNewLinks(ElbedorContentObjectImpl obj, ElbedorUser user) throws DatasourceException, NodeException {
		// temporaryId is read before the recursive insert, because storing the linked object
		// changes its contentid; every attribute value list of obj then has that id replaced by
		// the stored one.
		for (ElbedorContentObjectImpl linked : obj.getNewLinks()) {
			String temporaryId = linked.getContentId();
			if (!linked.exists()) {
				write(Collections.singletonList(linked), user, INSERT, false);
			}
			for (List values : obj.getAttributeValues().values()) {
				Collections.replaceAll(values, temporaryId, linked.getContentId());
			}
		}
		// Clearing the new links keeps a later write from storing or relinking them again.
		obj.getNewLinks().clear();
	}

	/**
	 * Splits the motherid "type.id" into part 0 (type) or part 1 (id), e.g. "10.42" gives 10 or
	 * 42; a null id, one without a dot after its first character, or a part that is no number
	 * gives null.
	 */
	private static Integer motherPart(ElbedorContentObjectImpl obj, int part) {
		String motherId = obj.getMotherId();
		if (motherId == null || motherId.indexOf('.') <= 0) {
			return null;
		}
		try {
			return Integer.valueOf(motherId.split("\\.")[part]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Write the attributes that changed
	 * @param stored the stored attribute values, null for a new object
	 */
	private void writeAttributes(DBHandle handle, ElbedorContentObjectImpl obj, Map<String, List> stored) throws SQLException,
			NodeException {
		Map<String, List> values = obj.getAttributeValues();
		// For an update, every stored attribute whose values differ from the current ones,
		// including attributes removed from the object, loses all its rows first.
		if (stored != null) {
			for (String name : stored.keySet()) {
				if (!sameValues(stored.get(name), values.get(name))) {
					DB.update(handle, "DELETE FROM " + handle.getContentAttributeName() + " WHERE contentid = ? AND name = ?", new Object[] {
							obj.getContentId(), name });
				}
			}
		}
		// Unchanged attributes are skipped; new or changed ones get one row per value, with
		// sortorder counting from 1 in list order, so an empty list writes no rows.
		for (Map.Entry<String, List> attribute : values.entrySet()) {
			List old = stored == null ? null : stored.get(attribute.getKey());
			if (old != null && sameValues(old, attribute.getValue())) {
				continue;
			}
			String column = valueColumn(obj.getAttributeType(attribute.getKey()));
			int sortorder = 0;
			for (Object value : attribute.getValue()) {
				DB.update(handle, "INSERT INTO " + handle.getContentAttributeName() + " (contentid, name, " + column
						+ ", sortorder) VALUES (?, ?, ?, ?)", new Object[] { obj.getContentId(), attribute.getKey(), value, ++sortorder });
			}
		}
	}

	/**
	 * Two lists of different size, or a null list, are the same only when both are the same
	 * reference; otherwise values are compared pairwise in order, byte arrays by their content.
	 */
	private static boolean sameValues(List a, List b) {
		if (a == null || b == null || a.size() != b.size()) {
			return a == b;
		}
		for (int i = 0; i < a.size(); i++) {
			Object x = a.get(i);
			Object y = b.get(i);
			if (x instanceof byte[] && y instanceof byte[] ? !Arrays.equals((byte[]) x, (byte[]) y) : !x.equals(y)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Types not listed here are written to value_text.
	 */
	private static String valueColumn(int type) {
		switch (type) {
		case 2:
			return "value_ref";
		case 3:
			return "value_int";
		case 5:
			return "value_clob";
		case 6:
			return "value_blob";
		case 8:
			return "value_long";
		case 9:
			return "value_double";
		case 10:
			return "value_date";
		default:
			return "value_text";
		}
	}

	/**
	 * Get the next object id of a type from the id counter of the contentobject table
	 */
	private static int nextObjectId(DBHandle handle, int objType) throws SQLException {
		// All statements run on one connection because LAST_INSERT_ID is kept per connection: the
		// counter row for the type is added at 0 when missing, then incremented through
		// LAST_INSERT_ID(expr), so the SELECT returns the new value, e.g. counter 4 gives 5.
		Connection conn = DB.getConnection(handle);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("INSERT IGNORE INTO " + handle.getContentObjectName() + " (name, type, id_counter) VALUES (?, ?, 0)");
			stmt.setString(1, "type" + objType);
			stmt.setInt(2, objType);
			stmt.executeUpdate();
			DB.close(stmt);
			stmt = conn.prepareStatement("UPDATE " + handle.getContentObjectName()
					+ " SET id_counter = LAST_INSERT_ID(id_counter + 1) WHERE type = ?");
			stmt.setInt(1, objType);
			stmt.executeUpdate();
			DB.close(stmt);
			stmt = conn.prepareStatement("SELECT LAST_INSERT_ID()");
			rs = stmt.executeQuery();
			rs.next();
			return rs.getInt(1);
		} finally {
			DB.close(rs);
			DB.close(stmt);
			conn.close();
		}
	}

	private void createVersion(DBHandle handle, String contentId, int timestamp, ElbedorUser user, boolean forceVersion)
			throws SQLException, NodeException {
		// Each of the two tables gets its own TableVersion, selecting the object's rows by
		// contentid.
		for (String table : new String[] { handle.getContentMapName(), handle.getContentAttributeName() }) {
			TableVersion version = new TableVersion(forceVersion);
			version.setHandle(handle);
			version.setTable(table);
			version.setWherePart(TableVersion.MAIN_ALIAS + ".contentid = ?");
			version.createVersion(contentId, timestamp, user == null ? null : user.getId());
		}
	}
}
