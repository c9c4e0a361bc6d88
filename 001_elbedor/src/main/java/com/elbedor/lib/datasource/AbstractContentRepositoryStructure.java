/*
 * Checks a database against a fixed list of content repository tables and columns, and can repair
 * what is missing by creating tables, adding columns or inserting rows for object types.
 * getStructure always returns the MySQL subclass, which supplies the table list and the CREATE
 * TABLE statements. The base class reads the existing columns through JDBC metadata and runs the
 * DDL and inserts itself. Every SQLException is logged and turned into a false result instead of
 * being thrown.
 */
package com.elbedor.lib.datasource;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.log.NodeLogger;

/**
 * The tables and columns a content repository needs; checks them in a database and repairs them
 * (creates missing tables and columns). {@link #getStructure(DBHandle, String, boolean)} gives the
 * structure for the database of a handle.
 */
public abstract class AbstractContentRepositoryStructure {

	private static NodeLogger logger = NodeLogger.getNodeLogger(AbstractContentRepositoryStructure.class);

	/**
	 * All metadata reads, queries and updates go through this handle; handleId appears only in log
	 * messages.
	 */
	protected DBHandle handle;

	protected String handleId;

	/**
	 * When true, the subclass adds the two _nodeversion tables to the list that gets checked.
	 */
	protected boolean versioning;

	protected AbstractContentRepositoryStructure(DBHandle handle, String handleId, boolean versioning) {
		this.handle = handle;
		this.handleId = handleId;
		this.versioning = versioning;
	}

	/**
	 * Get the structure for the database of a handle
	 * @param handle database handle
	 * @param handleId id of the handle (for the log)
	 * @param versioning true when the version tables are needed too
	 */
	public static AbstractContentRepositoryStructure getStructure(DBHandle handle, String handleId, boolean versioning) {
		// The MySQL structure is returned whatever database the handle points to.
		return new MySQLContentRepositoryStructure(handle, handleId, versioning);
	}

	/**
	 * @return the tables by name, each with its column definitions by column name
	 */
	protected abstract Map<String, Map<String, String>> getTables();

	/**
	 * @return the SQL that creates a table
	 */
	protected abstract String getCreateTable(String table, Map<String, String> columns);

	/**
	 * Check that all tables and columns exist
	 * @param autorepair true to create missing tables and columns
	 * @return true when the structure is (now) complete
	 */
	public boolean checkStructureConsistency(boolean autorepair) {
		// Repaired gaps leave this true, so with autorepair the result is false only when an
		// SQLException occurs.
		boolean consistent = true;
		try {
			for (Map.Entry<String, Map<String, String>> table : getTables().entrySet()) {
				Set<String> existing = getColumns(table.getKey());
				// An empty column set is taken to mean the table does not exist.
				if (existing.isEmpty()) {
					logger.warn("Table {" + table.getKey() + "} of {" + handleId + "} is missing");
					if (autorepair) {
						// Once the table is created with every listed column, the column check is
						// skipped by the continue below.
						DB.update(handle, getCreateTable(table.getKey(), table.getValue()));
						logger.info("Created table {" + table.getKey() + "} of {" + handleId + "}");
					} else {
						consistent = false;
					}
					continue;
				}
				for (Map.Entry<String, String> column : table.getValue().entrySet()) {
					// Existing names were lowercased in getColumns, so the wanted name is
					// lowercased too, making the comparison case-insensitive.
					if (!existing.contains(column.getKey().toLowerCase())) {
						logger.warn("Column {" + table.getKey() + "." + column.getKey() + "} of {" + handleId + "} is missing");
						if (autorepair) {
							// The column definition is added without its key clause: for example
							// "INT AUTO_INCREMENT PRIMARY KEY" becomes "ALTER TABLE t ADD COLUMN
							// id INT".
							DB.update(handle, "ALTER TABLE " + table.getKey() + " ADD COLUMN " + column.getKey() + " "
									+ column.getValue().replace(" AUTO_INCREMENT PRIMARY KEY", ""));
						} else {
							consistent = false;
						}
					}
				}
			}
		} catch (SQLException e) {
			logger.error("Error while checking the content repository {" + handleId + "}", e);
			// The first SQLException stops the whole check, so any tables after it are never
			// looked at.
			return false;
		}
		return consistent;
	}

	/**
	 * Check that every object type in use has its row in the contentobject table
	 * @param autorepair true to add missing rows
	 * @return true when the data is (now) consistent
	 */
	public boolean checkDataConsistency(boolean autorepair) {
		try {
			SimpleResultProcessor proc = new SimpleResultProcessor();
			// The LEFT JOIN with o.type IS NULL keeps only the object types used in the content
			// map that have no row in the content object table, each with its highest obj_id.
			DB.query(handle, "SELECT m.obj_type, MAX(m.obj_id) max_id FROM " + handle.getContentMapName() + " m LEFT JOIN "
					+ handle.getContentObjectName() + " o ON o.type = m.obj_type WHERE o.type IS NULL GROUP BY m.obj_type", proc);
			// Without autorepair the check reports false before anything is written; when there
			// are no rows, the loop below does nothing and the result is true.
			if (proc.size() > 0 && !autorepair) {
				logger.warn("Object types without definition in {" + handleId + "}");
				return false;
			}
			// Each missing type gets a row, for example obj_type 10003 with max_id 57 becomes name
			// "type10003", type 10003, id_counter 57.
			for (SimpleResultRow row : proc) {
				DB.update(handle, "INSERT INTO " + handle.getContentObjectName() + " (name, type, id_counter) VALUES (?, ?, ?)",
						new Object[] { "type" + row.getInt("obj_type"), row.getInt("obj_type"), row.getInt("max_id") });
			}
			return true;
		} catch (SQLException e) {
			logger.error("Error while checking the data of content repository {" + handleId + "}", e);
			return false;
		}
	}

	/**
	 * Opens its own connection and closes both the result set and the connection in finally, even
	 * when reading fails. The column names are returned lowercased.
	 */
	private Set<String> getColumns(String table) throws SQLException {
		Set<String> columns = new HashSet<String>();
		Connection conn = DB.getConnection(handle);
		ResultSet rs = null;
		try {
			DatabaseMetaData meta = conn.getMetaData();
			rs = meta.getColumns(conn.getCatalog(), null, table, null);
			while (rs.next()) {
				columns.add(rs.getString("COLUMN_NAME").toLowerCase());
			}
		} finally {
			DB.close(rs);
			conn.close();
		}
		return columns;
	}

	/**
	 * Content repository structure on MySQL (and MariaDB)
	 */
	private static class MySQLContentRepositoryStructure extends AbstractContentRepositoryStructure {

		MySQLContentRepositoryStructure(DBHandle handle, String handleId, boolean versioning) {
			super(handle, handleId, versioning);
		}

		/**
		 * The LinkedHashMap keeps insertion order, so tables are checked and created in this
		 * order: status, object, attribute type, map, attribute, then the version tables.
		 */
		protected Map<String, Map<String, String>> getTables() {
			Map<String, Map<String, String>> tables = new LinkedHashMap<String, Map<String, String>>();
			tables.put(handle.getContentStatusName(), columns("name", "VARCHAR(255) NOT NULL PRIMARY KEY", "intvalue", "INT",
					"stringvalue", "TEXT"));
			tables.put(handle.getContentObjectName(), columns("name", "VARCHAR(32)", "type", "INT NOT NULL PRIMARY KEY", "id_counter",
					"INT NOT NULL DEFAULT 0", "exclude_versioning", "TINYINT NOT NULL DEFAULT 0"));
			tables.put(handle.getContentAttributeTypeName(), columns("name", "VARCHAR(255) NOT NULL", "attributetype", "INT NOT NULL",
					"optimized", "TINYINT NOT NULL DEFAULT 0", "quickname", "VARCHAR(255)", "multivalue", "TINYINT NOT NULL DEFAULT 0",
					"objecttype", "INT NOT NULL DEFAULT 0", "linkedobjecttype", "INT NOT NULL DEFAULT 0", "foreignlinkattribute",
					"VARCHAR(255)", "foreignlinkattributerule", "TEXT", "exclude_versioning", "TINYINT NOT NULL DEFAULT 0", "filesystem",
					"TINYINT NOT NULL DEFAULT 0"));
			// The map and attribute definitions are kept in variables because their version tables
			// are copies of them.
			Map<String, String> map = columns("id", "INT AUTO_INCREMENT PRIMARY KEY", "contentid", "VARCHAR(32) NOT NULL", "obj_id", "INT",
					"obj_type", "INT", "mother_obj_id", "INT", "mother_obj_type", "INT", "motherid", "VARCHAR(32)", "updatetimestamp", "INT");
			tables.put(handle.getContentMapName(), map);
			Map<String, String> attribute = columns("id", "INT AUTO_INCREMENT PRIMARY KEY", "contentid", "VARCHAR(32) NOT NULL", "name",
					"VARCHAR(255) NOT NULL", "value_text", "VARCHAR(255)", "value_ref", "VARCHAR(32)", "value_int", "INT", "value_clob",
					"MEDIUMTEXT", "value_blob", "LONGBLOB", "value_long", "BIGINT", "value_double", "DOUBLE", "value_date", "DATETIME",
					"sortorder", "INT");
			tables.put(handle.getContentAttributeName(), attribute);
			if (versioning) {
				tables.put(handle.getContentMapName() + "_nodeversion", versionColumns(map));
				tables.put(handle.getContentAttributeName() + "_nodeversion", versionColumns(attribute));
			}
			return tables;
		}

		/**
		 * Reads the arguments as name and definition pairs, keeping their order. An odd count
		 * makes definitions[i + 1] run past the end of the array.
		 */
		private static Map<String, String> columns(String... definitions) {
			Map<String, String> columns = new LinkedHashMap<String, String>();
			for (int i = 0; i < definitions.length; i += 2) {
				columns.put(definitions[i], definitions[i + 1]);
			}
			return columns;
		}

		/**
		 * Copies the source map, so the originals stay unchanged. It then replaces the
		 * auto-increment definition of id with a plain INT NOT NULL and appends the four version
		 * columns after the copied ones.
		 */
		private static Map<String, String> versionColumns(Map<String, String> table) {
			Map<String, String> columns = new LinkedHashMap<String, String>(table);
			columns.put("id", "INT NOT NULL");
			columns.put("nodeversiontimestamp", "INT NOT NULL");
			columns.put("nodeversion_user", "VARCHAR(255)");
			columns.put("nodeversionlatest", "INT NOT NULL DEFAULT 0");
			columns.put("nodeversionremoved", "INT NOT NULL DEFAULT 0");
			return columns;
		}

		/**
		 * Writes every column as "name definition, " and then ends the statement with an index
		 * clause or by removing the last separator. For example, a table with columns a INT and b
		 * TEXT gives "CREATE TABLE t (a INT, b TEXT) ENGINE=InnoDB DEFAULT CHARSET=utf8".
		 */
		protected String getCreateTable(String table, Map<String, String> columns) {
			StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
			for (Map.Entry<String, String> column : columns.entrySet()) {
				sql.append(column.getKey()).append(" ").append(column.getValue()).append(", ");
			}
			// This check must come first: version tables also hold contentid and name, and they
			// need the (id, nodeversiontimestamp) index instead.
			if (columns.containsKey("nodeversiontimestamp")) {
				sql.append("INDEX (id, nodeversiontimestamp), INDEX (contentid)");
			} else if (columns.containsKey("contentid")) {
				// A table with contentid and name (the attribute table) gets plain indexes. One
				// with contentid but no name (the content map) gets a unique contentid and an
				// index on obj_type.
				sql.append(columns.containsKey("name") ? "INDEX (contentid), INDEX (name)" : "UNIQUE (contentid), INDEX (obj_type)");
			} else {
				// Tables without contentid get no index clause, so the trailing ", " is cut off.
				sql.setLength(sql.length() - 2);
			}
			return sql.append(") ENGINE=InnoDB DEFAULT CHARSET=utf8").toString();
		}
	}
}
