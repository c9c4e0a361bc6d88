package com.elbedor.contentnode.nodecopy;

import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.db.DB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads objects of the configured tables from the node database of a structure copy.
 */
public class ObjectHelper {

	/**
	 * Get the objects of a table from the node database
	 * @param copy structure copy
	 * @param table table
	 * @param fromClause additional from clause (may be null)
	 * @param restriction where clause (may be null)
	 * @param params parameters of the where clause
	 * @param allObjects all objects (found objects are added)
	 * @param referenceName reference through which the objects are fetched
	 * @param referencedObject object the fetched objects refer to
	 * @return list of objects
	 * @throws StructureCopyException on failure
	 */
	public static List getObjectsFromNodeDB(StructureCopy copy, Table table, String fromClause, String restriction, Object[] params, Map allObjects, String referenceName,
			DBObject referencedObject) throws StructureCopyException {
		return table.getObjects(copy, copy.getConnection(), fromClause, restriction, params, allObjects);
	}

	/**
	 * Get one object of a table from the node database by its local id
	 * @param copy structure copy
	 * @param table table
	 * @param id local id (a MultiReferenceKey for a cross table)
	 * @param referenceName reference through which the object is fetched
	 * @param referencingObject object holding the reference
	 * @param checkForExclusions true when excluded objects are to be detected
	 * @return object or null when the table has no such row
	 * @throws StructureCopyException on failure
	 */
	public static DBObject getObjectFromNodeDBByID(StructureCopy copy, Table table, Object id, String referenceName, DBObject referencingObject, boolean checkForExclusions)
			throws StructureCopyException {
		DBObject probe = new DBObject(table, null);

		probe.setOriginalId(id);
		List vals = new ArrayList();
		String where = table.generateWhereStatement(probe, vals);
		// the object is not added to allObjects here: the table does that
		List objects = table.getObjects(copy, copy.getConnection(), null, where, vals.toArray(), null);

		return objects.isEmpty() ? null : (DBObject) objects.get(0);
	}

	/**
	 * Get the name of an object (the value of the namecolumn property of its table)
	 * @param conn connection
	 * @param copy structure copy
	 * @param tableName name or id of the table
	 * @param localId local id
	 * @return name or null when the table has no name column or no such row
	 * @throws StructureCopyException on failure
	 */
	public static String resolveObjectName(Connection conn, StructureCopy copy, String tableName, int localId) throws StructureCopyException {
		Table table = copy.getTables().getTable(tableName);

		if (table == null || table.getProperty("namecolumn") == null) {
			return null;
		}
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = conn.prepareStatement("SELECT " + table.getProperty("namecolumn") + " FROM " + table.getName() + " WHERE " + table.getIdcol() + " = ?");
			st.setInt(1, localId);
			res = st.executeQuery();
			return res.next() ? res.getString(1) : null;
		} catch (SQLException e) {
			throw new StructureCopyException("Error while reading the name of {" + tableName + "/" + localId + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}
}
