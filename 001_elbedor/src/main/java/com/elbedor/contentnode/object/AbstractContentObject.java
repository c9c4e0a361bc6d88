package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.dirt.DirtManager;
import com.elbedor.contentnode.events.DependencyObject;
import com.elbedor.lib.base.factory.FieldDataObject;
import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.base.factory.NodeTransaction;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the content objects: an object is a row of the table of its class (column name to
 * value, without the id), saved (inserted with a new global id, or updated) and deleted through
 * the current transaction. Subclasses save and delete their parts in {@link #saveChildren} and
 * {@link #deleteChildren}.
 */
public abstract class AbstractContentObject implements NodeObject, FieldDataObject {

	private static final long serialVersionUID = 1L;

	/**
	 * id of the object, null while it is not saved
	 */
	protected Object id;

	/**
	 * information object
	 */
	protected transient NodeObjectInfo info;

	/**
	 * the row of the object
	 */
	protected Map<String, Object> data = new LinkedHashMap<String, Object>();

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	protected AbstractContentObject(Object id, NodeObjectInfo info) {
		this.id = id;
		this.info = info;
	}

	/**
	 * Check whether an id is empty (null or not greater than 0)
	 * @param id id
	 * @return true if empty
	 */
	public static boolean isEmptyId(Object id) {
		if (id == null) {
			return true;
		}
		try {
			return Integer.parseInt(id.toString()) <= 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	public Object getId() {
		return id;
	}

	public NodeObjectInfo getObjectInfo() {
		return info;
	}

	public NodeFactory getFactory() {
		return info.getFactory();
	}

	public Object getTType() {
		return new Integer(getFactory().getTType(info.getObjectClass()));
	}

	/**
	 * Get the table of the object
	 * @return table name
	 */
	protected String getTable() {
		return getFactory().getTable(info.getObjectClass());
	}

	public GlobalId getGlobalId() throws NodeException {
		return isEmptyId(id) ? null : GlobalId.getGlobalId(getTable(), id);
	}

	/**
	 * Get the value of a column of the object's row (for resolving)
	 * @param key column name
	 * @return value or null
	 */
	public Object get(String key) {
		return "id".equals(key) ? id : data.get(key);
	}

	/**
	 * Get a column as int
	 * @param column column
	 * @return value, 0 for none
	 */
	protected int getInt(String column) {
		Object value = data.get(column);

		return value instanceof Number ? ((Number) value).intValue() : (value != null ? Integer.parseInt(value.toString()) : 0);
	}

	/**
	 * Get a column as string
	 * @param column column
	 * @return value or null
	 */
	protected String getString(String column) {
		Object value = data.get(column);

		return value != null ? value.toString() : null;
	}

	/**
	 * Set a column
	 * @param column column
	 * @param value value
	 */
	protected void set(String column, Object value) {
		Object old = data.put(column, value);

		if (old == null ? value != null : !old.equals(value)) {
			modified = true;
		}
	}

	/**
	 * Get the id of a referenced object (null for an empty reference)
	 * @param column column holding the id
	 * @return id or null
	 */
	protected Integer getRef(String column) {
		int ref = getInt(column);

		return ref > 0 ? new Integer(ref) : null;
	}

	public Map<String, Object> getFieldData() {
		return data;
	}

	public void setFieldData(Map<String, Object> data) {
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			if (!"id".equals(entry.getKey())) {
				set(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Take the row as read from the database (not changed)
	 * @param row column data without the id
	 */
	public void setLoadedData(Map<String, Object> row) {
		data.putAll(row);
		data.remove("id");
		modified = false;
	}

	/**
	 * true when the row was changed since it was read or saved
	 */
	private transient boolean modified;

	/**
	 * Save the object (with its parts) in the current transaction: a new object is inserted and gets
	 * a global id, an existing one is updated when its row was changed
	 * @return true if the object's row was written (or its parts say they changed something)
	 * @throws NodeException
	 */
	public boolean save() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		saveParents();
		boolean isNew = isEmptyId(id);
		String table = getTable();
		List<String> columns = new ArrayList<String>(data.keySet());

		for (String column : columns) {
			if (!column.matches("[a-z_0-9]+")) {
				throw new NodeException("Invalid column {" + column + "} of " + this);
			}
		}
		PreparedStatement st = null;
		ResultSet keys = null;

		try {
			if (isEmptyId(id)) {
				StringBuilder sql = new StringBuilder("INSERT INTO `").append(table).append("` (");
				StringBuilder values = new StringBuilder();

				for (int i = 0; i < columns.size(); i++) {
					sql.append(i > 0 ? ", " : "").append(columns.get(i));
					values.append(i > 0 ? ", ?" : "?");
				}
				if (columns.isEmpty()) {
					sql.append("id");
					values.append("NULL");
				}
				st = t.prepareInsertStatement(sql.append(") VALUES (").append(values).append(")").toString());
				setParameters(st, columns);
				st.executeUpdate();
				keys = st.getGeneratedKeys();
				keys.next();
				id = new Integer(keys.getInt(1));
				if (presetGlobalId != null) {
					update("INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES (?, ?, ?, NULL, ?)"
							+ " ON DUPLICATE KEY UPDATE localid = VALUES(localid), tablename = VALUES(tablename)", presetGlobalId.getGlobalPrefix(),
							new Integer(presetGlobalId.getGlobalId()), id, table);
					presetGlobalId = null;
				} else {
					// the insert trigger of the node database has given the row its global id, else one is generated
					GlobalId.getGlobalId(table, id, -1, true);
				}
				if (t instanceof NodeTransaction) {
					((NodeTransaction) t).putObject(this);
				}
			} else if (!columns.isEmpty() && modified) {
				StringBuilder sql = new StringBuilder("UPDATE `").append(table).append("` SET ");

				for (int i = 0; i < columns.size(); i++) {
					sql.append(i > 0 ? ", " : "").append(columns.get(i)).append(" = ?");
				}
				st = t.prepareUpdateStatement(sql.append(" WHERE id = ?").toString());
				setParameters(st, columns);
				st.setObject(columns.size() + 1, id);
				st.executeUpdate();
			}
		} catch (SQLException e) {
			throw new NodeException("Error while saving " + this, e);
		} finally {
			t.closeResultSet(keys);
			t.closeStatement(st);
		}
		boolean written = isNew || modified;

		modified = false;
		return saveChildren() || written;
	}

	/**
	 * Set the column values as parameters
	 */
	private void setParameters(PreparedStatement st, List<String> columns) throws SQLException {
		for (int i = 0; i < columns.size(); i++) {
			st.setObject(i + 1, data.get(columns.get(i)));
		}
	}

	/**
	 * Save the objects this object refers to and that must exist before it (nothing by default)
	 * @throws NodeException
	 */
	protected void saveParents() throws NodeException {
	}

	/**
	 * Save the parts of this object after it is saved (nothing by default)
	 * @return true if a part was written
	 * @throws NodeException
	 */
	protected boolean saveChildren() throws NodeException {
		return false;
	}

	/**
	 * Delete the parts of this object before it is deleted (nothing by default)
	 * @throws NodeException
	 */
	protected void deleteChildren() throws NodeException {
	}

	/**
	 * Delete the object (with its parts) in the current transaction; its global id stays reserved
	 * (mappedglobalid localid 0)
	 */
	public void delete() throws InsufficientPrivilegesException, NodeException {
		if (isEmptyId(id)) {
			return;
		}
		Transaction t = TransactionManager.getCurrentTransaction();

		deleteChildren();
		String table = getTable();
		PreparedStatement st = null;

		try {
			st = t.prepareDeleteStatement("DELETE FROM `" + table + "` WHERE id = ?");
			st.setObject(1, id);
			st.executeUpdate();
			t.closeStatement(st);
			st = t.prepareUpdateStatement("UPDATE mappedglobalid SET localid = 0 WHERE tablename = ? AND localid = ? AND localid2 IS NULL");
			st.setString(1, table);
			st.setObject(2, id);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while deleting " + this, e);
		} finally {
			t.closeStatement(st);
		}
		t.dirtObjectCache(info.getObjectClass(), id, true);
		DirtManager.triggerDirt(info.getObjectClass(), id, null, null, null, 4);
	}

	public void triggerEvent(DependencyObject eventSource, String[] oldData, int eventMask, int eventAction) throws NodeException {
		DirtManager.triggerDirt(info.getObjectClass(), id, eventSource != null && eventSource.getElement() != null ? eventSource.getElement()
				.getObjectInfo().getObjectClass() : null, eventSource != null && eventSource.getElement() != null ? eventSource.getElement().getId()
				: null, oldData, eventMask);
	}

	public void dirtCache() throws NodeException {
		TransactionManager.getCurrentTransaction().dirtObjectCache(info.getObjectClass(), id, false);
	}

	public NodeObject getParentObject() throws NodeException {
		return null;
	}

	/**
	 * Load the objects of a class whose column has the given value, ordered by id
	 * @param clazz object class
	 * @param column column
	 * @param value value
	 * @return objects
	 * @throws NodeException
	 */
	protected static <T extends NodeObject> List<T> loadByColumn(Class<T> clazz, String column, Object value) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		List<Object> ids = new ArrayList<Object>();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT id FROM `" + t.getTable(clazz) + "` WHERE " + column + " = ? ORDER BY id");
			st.setObject(1, value);
			res = st.executeQuery();
			while (res.next()) {
				ids.add(new Integer(res.getInt(1)));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while loading " + clazz.getSimpleName() + " objects", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
		return t.getObjects(clazz, ids);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " {" + id + "}";
	}

	/**
	 * Global id the object gets when it is saved the first time (instead of a new one)
	 */
	protected transient GlobalId presetGlobalId;

	/**
	 * Set the global id the object gets when it is saved the first time (e.g. an imported object)
	 * @param globalId global id
	 */
	public void setGlobalId(GlobalId globalId) throws NodeException {
		this.presetGlobalId = globalId;
	}

	/**
	 * Get the time of the last change of the object (table udate), else its edit date
	 * @return unix timestamp
	 * @throws NodeException
	 */
	public int getEffectiveUdate() throws NodeException {
		if (isEmptyId(id)) {
			return 0;
		}
		List<Object> udates = selectColumn("SELECT udate FROM udate WHERE tablename = ? AND o_id = ?", getTable(), id);

		return udates.isEmpty() ? getInt("edate") : ((Number) udates.get(0)).intValue();
	}

	/**
	 * Run a query with parameters and return the values of its first column
	 * @param sql query
	 * @param params parameters
	 * @return values
	 * @throws NodeException
	 */
	protected static List<Object> selectColumn(String sql, Object... params) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		List<Object> values = new ArrayList<Object>();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
			res = st.executeQuery();
			while (res.next()) {
				values.add(res.getObject(1));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while executing {" + sql + "}", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
		return values;
	}

	/**
	 * Run an insert, update or delete statement with parameters
	 * @param sql statement
	 * @param params parameters
	 * @return generated key of an insert, else -1
	 * @throws NodeException
	 */
	protected static int update(String sql, Object... params) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet keys = null;

		try {
			st = t.prepareInsertStatement(sql);
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
			st.executeUpdate();
			keys = st.getGeneratedKeys();
			return keys.next() ? keys.getInt(1) : -1;
		} catch (SQLException e) {
			throw new NodeException("Error while executing {" + sql + "}", e);
		} finally {
			t.closeResultSet(keys);
			t.closeStatement(st);
		}
	}

	/**
	 * Load the objects of the class with the ids the query returns
	 * @param clazz class
	 * @param sql query returning ids
	 * @param params parameters
	 * @return objects
	 * @throws NodeException
	 */
	protected static <T extends NodeObject> List<T> loadByQuery(Class<T> clazz, String sql, Object... params) throws NodeException {
		return TransactionManager.getCurrentTransaction().getObjects(clazz, selectColumn(sql, params));
	}

	/**
	 * Get a text of the dictionary (outputuser/dicuser) in the language of the current thread
	 * (ContentNodeHelper), else in any language
	 * @param column column holding the id of the text (outputuser)
	 * @return text or null
	 * @throws NodeException
	 */
	protected String getDicText(String column) throws NodeException {
		int outputId = getInt(column);

		if (outputId <= 0) {
			return null;
		}
		List<Object> texts = selectColumn("SELECT value FROM dicuser WHERE output_id = ? ORDER BY language_id = ? DESC, language_id", new Integer(outputId),
				new Integer(com.elbedor.contentnode.etc.ContentNodeHelper.getLanguageId()));

		return texts.isEmpty() ? null : (String) texts.get(0);
	}

	/**
	 * Set a text of the dictionary (outputuser/dicuser) in a language; a new text gets an outputuser
	 * row whose id the column holds
	 * @param column column holding the id of the text
	 * @param text text
	 * @param languageId language
	 * @throws NodeException
	 */
	protected void setDicText(String column, String text, int languageId) throws NodeException {
		int outputId = getInt(column);

		if (outputId <= 0) {
			outputId = update("INSERT INTO outputuser (nada) VALUES (0)");
			set(column, new Integer(outputId));
		}
		update("DELETE FROM dicuser WHERE output_id = ? AND language_id = ?", new Integer(outputId), new Integer(languageId));
		int dicId = update("INSERT INTO dicuser (output_id, language_id, value) VALUES (?, ?, ?)", new Integer(outputId), new Integer(languageId), text);
		// the texts travel with their global ids in bundle exports
		NodeObject.GlobalId.getGlobalId("outputuser", new Integer(outputId), -1, true);
		NodeObject.GlobalId.getGlobalId("dicuser", new Integer(dicId), -1, true);
	}
}
