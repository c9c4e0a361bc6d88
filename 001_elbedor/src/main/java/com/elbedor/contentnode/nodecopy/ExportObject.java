package com.elbedor.contentnode.nodecopy;

import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.etc.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class to export an object from the database into a "blob". All data of the
 * object (excluding id) are exported as "Object"
 * 
 */
public class ExportObject implements Serializable {

	private static final long serialVersionUID = -462519283249376163L;

	/**
	 * map containing all data as Object
	 */
	protected Map dataMap;

	/**
	 * global id of the object
	 */
	protected AbstractImportExportController.GlobalId globalId;

	/**
	 * id of the table
	 */
	protected String tableId;

	/**
	 * true if this object was excluded from the import
	 */
	protected boolean excluded;

	public ExportObject(Table table, ResultSet res, AbstractImportExportController.GlobalId globalId) throws StructureCopyException {
		excluded = false;
		tableId = table.getId();
		dataMap = new HashMap();
		this.globalId = globalId;
		String[] dataColumns = table.getAllButIdColumn();
		try {
			if (dataColumns != null) {

				for (int i = 0; i < dataColumns.length; i++) {
					dataMap.put(dataColumns[i], res.getObject(dataColumns[i]));
				}
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while reading data", e);
		}

  }

	public ExportObject(Table table, AbstractImportExportController.GlobalId globalId) throws StructureCopyException {
		excluded = true;
		tableId = table.getId();
		dataMap = new HashMap(0);
		this.globalId = globalId;
	}

	/**
	 * Create the export object of an object whose data the caller collected
	 * @param tableId id of the table
	 * @param dataMap data (column to value)
	 * @param globalId global id of the object
	 */
	public ExportObject(String tableId, Map dataMap, AbstractImportExportController.GlobalId globalId) {
		excluded = false;
		this.tableId = tableId;
		this.dataMap = dataMap;
		this.globalId = globalId;
	}

	/**
	 * Create the stub of an excluded object: it carries only its name (data "name") and its global id
	 * @param tableId id of the table
	 * @param name name of the object
	 * @param globalId global id of the object
	 */
	public ExportObject(String tableId, String name, AbstractImportExportController.GlobalId globalId) {
		excluded = true;
		this.tableId = tableId;
		dataMap = new HashMap(1);
		dataMap.put("name", name);
		this.globalId = globalId;
	}

	/**
	 * Get the globalid of the object
	 * 
	 * @return globalid
	 */
	public AbstractImportExportController.GlobalId getGlobalId() {
		return globalId;
	}

	/**
	 * Get the map containing all data
	 * 
	 * @return Data Map of column id to data
	 */
	public Map getDataMap() {
		return dataMap;
	}

	/**
	 * Insert the object using the data and the insert command of the table
	 * @param copy copy controller
	 * @param table table, where to insert the data
	 * @return generated id
	 * @throws StructureCopyException
	 */
	public int insertObject(StructureCopy copy, Table table) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;
		try {
			st = conn.prepareStatement(table.getInsertCommand(), Statement.RETURN_GENERATED_KEYS);
			String[] allDataColumns = table.getAllButIdColumn();

			if (allDataColumns != null) {
				for (int i = 0; i < allDataColumns.length; i++) {
					st.setObject(i + 1, dataMap.get(allDataColumns[i]));
				}
			}
			st.executeUpdate();

			res = st.getGeneratedKeys();

			if (res.next()) {
				return res.getInt(1);
			} else {
				throw new StructureCopyException("Could not import object");
			}
		} catch (SQLException e) {
			throw new StructureCopyException(new StringBuffer().append("Error while importing object {").append(getGlobalId()).append("} into table {").append(table.getId()).append(
				"}").toString(), e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}
	
	/**
	 * Update an object using the data
	 * @param copy copycontroller
	 * @param table table to update
	 * @param localId local id to use as id
	 * @throws StructureCopyException
	 */
	public void updateObject(StructureCopy copy, Table table, Object localId) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		try {
			String[] allDataColumns = table.getAllButIdColumn();
			StringBuffer sql = new StringBuffer();
			sql.append("UPDATE ").append(table.getName()).append(" SET ");
			sql.append(StringUtils.merge(allDataColumns, ", ", "", " = ? "));
			sql.append("WHERE ").append(table.getIdcol()).append(" = ? ");
			st = conn.prepareStatement(sql.toString());
			
			int paramCounter = 1;
			for (int i = 0; i < allDataColumns.length; i++) {
				st.setObject(paramCounter++, dataMap.get(allDataColumns[i]));
			}
			st.setObject(paramCounter++, localId);
			
			st.executeUpdate();
		} catch (SQLException e) {
			throw new StructureCopyException(new StringBuffer().append("Error while importing object {").append(globalId).append("}").toString(), e);
		} finally {
			DB.close(st);
		}
	}

	/**
	 * Insert the cross table line using the data if it does not already exist
	 * @param copy copy controller
	 * @param table cross table, where to insert the data
	 * @return cross table id
	 * @throws StructureCopyException
	 */
	public Table.MultiReferenceKey insertCrossObject(StructureCopy copy, Table table) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String[] columns = getTableColumns(table);

			// query cross table for existance of data
			StringBuffer selectSQL = new StringBuffer();
			boolean first = true;
			selectSQL.append("SELECT * FROM ").append(table.getName()).append(" WHERE ");

			for (int i = 0; i < columns.length; i++) {
				if (first) {
					first = false;
				} else {
					selectSQL.append(" AND ");
				}
				selectSQL.append(columns[i]).append(" = ?");
			}

			st = conn.prepareStatement(selectSQL.toString());
			int paramCounter = 1;
			for (int i = 0; i < columns.length; i++) {
				st.setObject(paramCounter++, dataMap.get(columns[i]));
			}

			rs = st.executeQuery();
			if (rs.next()) {
				// cross table data already exists -> nothing to do
				DB.close(rs);
			} else {
				DB.close(rs);
				DB.close(st);
				// query was empty -> insert into cross table
				st = conn.prepareStatement(new StringBuffer().append("INSERT INTO ").append(table.getName()).append(" (").append(StringUtils.merge((Object[]) columns, ", ")).append(
					") VALUES (").append(
					StringUtils.repeat("?", columns.length, ", ")).append(") ").toString());
				paramCounter = 1;
				for (int i = 0; i < columns.length; i++) {
					st.setObject(paramCounter++, dataMap.get(columns[i]));
				}
				st.executeUpdate();
				// inserted -> done
			}

			String[] crossTableId = table.getCrossTableId();
			Object[] references = new Object[crossTableId.length];

			for (int i = 0; i < crossTableId.length; i++) {
				references[i] = dataMap.get(crossTableId[i]);
			}

			return new Table.MultiReferenceKey(references);
		} catch (SQLException e) {
			throw new StructureCopyException("Error while importing object", e);
		} finally {
			DB.close(st);
		}
	}

	/**
	 * Get the name of the table
	 * @return table name
	 */
	public String getTableName() {
		return tableId;
	}

	/**
	 * Get the keys of the data map, each checked to be a data column of the given table
	 * @param table table
	 * @return column names
	 * @throws StructureCopyException if a key is not a data column of the table
	 */
	private String[] getTableColumns(Table table) throws StructureCopyException {
		String[] tableColumns = table.getAllButIdColumn();
		List known = tableColumns != null ? Arrays.asList(tableColumns) : Collections.EMPTY_LIST;
		String[] columns = new String[dataMap.size()];
		int i = 0;

		for (Iterator iterator = dataMap.keySet().iterator(); iterator.hasNext();) {
			Object key = iterator.next();

			if (!known.contains(key)) {
				throw new StructureCopyException(new StringBuffer().append("Unknown column {").append(key).append("} for table {").append(table.getId()).append("}").toString());
			}
			columns[i++] = (String) key;
		}
		return columns;
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		excluded = false;
    in.defaultReadObject();
	}
}
