package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.AbstractContentObject;
import com.elbedor.lib.base.factory.ObjectFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.lang.reflect.Constructor;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the object factories: each provided class has a ttype, a table and an implementation
 * class (constructor (Object id, NodeObjectInfo info)); an object is loaded as the row of its table.
 */
public abstract class AbstractFactory implements ObjectFactory {

	/**
	 * key of the node configuration
	 */
	protected String configKey;

	private Map<Class, Integer> ttypes = new LinkedHashMap<Class, Integer>();

	private Map<Class, String> tables = new HashMap<Class, String>();

	private Map<Class, Class> implementations = new HashMap<Class, Class>();

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	protected AbstractFactory(String configKey) {
		this.configKey = configKey;
	}

	/**
	 * Register a provided class
	 * @param clazz object class
	 * @param ttype ttype
	 * @param table table
	 * @param implementation implementation class
	 */
	protected void provide(Class<? extends NodeObject> clazz, int ttype, String table, Class<? extends AbstractContentObject> implementation) {
		ttypes.put(clazz, ttype);
		tables.put(clazz, table);
		implementations.put(clazz, implementation);
	}

	@SuppressWarnings("unchecked")
	public Class<? extends NodeObject>[] getProvidedClasses() {
		return ttypes.keySet().toArray(new Class[ttypes.size()]);
	}

	public int getTType(Class<? extends NodeObject> clazz) {
		return ttypes.get(clazz).intValue();
	}

	public String getTable(Class<? extends NodeObject> clazz) {
		return tables.get(clazz);
	}

	public NodeObject loadObject(Transaction t, Class<? extends NodeObject> clazz, Object id, NodeObjectInfo info) throws NodeException {
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT * FROM `" + tables.get(clazz) + "` WHERE id = ?");
			st.setObject(1, id);
			res = st.executeQuery();
			if (!res.next()) {
				return null;
			}
			ResultSetMetaData meta = res.getMetaData();
			Map<String, Object> row = new LinkedHashMap<String, Object>();

			for (int i = 1; i <= meta.getColumnCount(); i++) {
				row.put(meta.getColumnLabel(i), res.getObject(i));
			}
			AbstractContentObject object = instantiate(clazz, res.getInt("id"), info);

			object.setLoadedData(row);
			return object;
		} catch (SQLException e) {
			throw new NodeException("Error while loading " + clazz.getSimpleName() + " {" + id + "}", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	public NodeObject createObject(Transaction t, Class<? extends NodeObject> clazz, NodeObjectInfo info) throws NodeException {
		return instantiate(info.getObjectClass(), null, info);
	}

	/**
	 * Make the global id stand for the row of the table with the given id (e.g. after the row was
	 * restored from a version): the global id the row got meanwhile is released
	 * @param globalId global id
	 * @param table table
	 * @param id id of the row
	 * @throws NodeException
	 */
	public static void synchronizeGlobalId(NodeObject.GlobalId globalId, String table, int id) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;

		try {
			st = t.prepareUpdateStatement("UPDATE mappedglobalid SET localid = 0 WHERE tablename = ? AND localid = ? AND localid2 IS NULL"
					+ " AND NOT (globalprefix = ? AND globalid = ?)");
			st.setString(1, table);
			st.setInt(2, id);
			st.setString(3, globalId.getGlobalPrefix());
			st.setInt(4, globalId.getGlobalId());
			st.executeUpdate();
			t.closeStatement(st);
			st = t.prepareInsertStatement("INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES (?, ?, ?, NULL, ?)"
					+ " ON DUPLICATE KEY UPDATE localid = VALUES(localid), localid2 = NULL, tablename = VALUES(tablename)");
			st.setString(1, globalId.getGlobalPrefix());
			st.setInt(2, globalId.getGlobalId());
			st.setInt(3, id);
			st.setString(4, table);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while synchronizing global id " + globalId + " with " + table + "." + id, e);
		} finally {
			t.closeStatement(st);
		}
	}

	/**
	 * Create an instance of the implementation class
	 */
	private AbstractContentObject instantiate(Class clazz, Integer id, NodeObjectInfo info) throws NodeException {
		try {
			Constructor<?> constructor = implementations.get(clazz).getDeclaredConstructor(Object.class, NodeObjectInfo.class);

			constructor.setAccessible(true);
			return (AbstractContentObject) constructor.newInstance(id, info);
		} catch (Exception e) {
			throw new NodeException("Cannot create an object of " + clazz, e);
		}
	}
}
