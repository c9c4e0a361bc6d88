package com.elbedor.lib.db;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.datasource.CNDatasource;

/**
 * Versions of the rows of a table, kept in the table {@code <table>_nodeversion}: the same columns
 * and {@code nodeversiontimestamp}, {@code nodeversion_user}, {@code nodeversionlatest} and
 * {@code nodeversionremoved}. Rows are identified by their {@code id} column. The rows of one
 * versioned record are selected by the where part (a condition on the table alias
 * {@code elbedor_main} with one parameter, the record's id), optionally through a joined table.
 */
public class TableVersion {

	/**
	 * alias of the versioned table in the where part
	 */
	public final static String MAIN_ALIAS = "elbedor_main";

	private boolean forceVersion;

	private DBHandle handle;

	private String table;

	private String wherePart;

	private String join = "";

	public TableVersion() {
		this(false);
	}

	/**
	 * @param forceVersion true to write a version of all rows even when they did not change
	 */
	public TableVersion(boolean forceVersion) {
		this.forceVersion = forceVersion;
	}

	public void setHandle(DBHandle handle) {
		this.handle = handle;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getTable() {
		return table;
	}

	public void setWherePart(String wherePart) {
		this.wherePart = wherePart;
	}

	/**
	 * Join a table to select the rows
	 * @param joinTable joined table
	 * @param joinColumn column of the joined table
	 * @param mainColumn column of the versioned table
	 */
	public void setJoin(String joinTable, String joinColumn, String mainColumn) {
		join = " JOIN " + joinTable + " ON " + joinTable + "." + joinColumn + " = " + MAIN_ALIAS + "." + mainColumn;
	}

	/**
	 * Version the tables of a content repository datasource (its handle)
	 */
	public void setDatasource(CNDatasource datasource) {
		if (datasource != null && handle == null) {
			handle = datasource.getHandle().getDBHandle();
		}
	}

	private String versionTable() {
		return table + "_nodeversion";
	}

	/**
	 * Write a version of the record's rows that changed since their last version, and mark rows
	 * that are gone as removed
	 * @param id id of the record (parameter of the where part)
	 * @param timestamp version timestamp (seconds)
	 * @param user user who made the change
	 * @return true when a version was written
	 * @throws SQLException when the database fails
	 * @throws NodeException when the table version has no database handle
	 */
	public boolean createVersion(Object id, int timestamp, String user) throws SQLException, NodeException {
		if (handle == null) {
			throw new NodeException("No database handle to version {" + table + "}");
		}
		SimpleResultProcessor current = new SimpleResultProcessor();
		DB.query(handle, "SELECT " + MAIN_ALIAS + ".* FROM " + table + " " + MAIN_ALIAS + join + " WHERE " + wherePart,
				new Object[] { id }, current);
		SimpleResultProcessor latest = new SimpleResultProcessor();
		DB.query(handle, "SELECT " + MAIN_ALIAS + ".* FROM " + versionTable() + " " + MAIN_ALIAS + join + " WHERE " + wherePart + " AND "
				+ MAIN_ALIAS + ".nodeversionlatest = 1", new Object[] { id }, latest);
		Map<Object, SimpleResultRow> latestById = new HashMap<Object, SimpleResultRow>();
		for (SimpleResultRow row : latest) {
			latestById.put(row.getString("id"), row);
		}

		boolean changed = false;
		for (SimpleResultRow row : current) {
			SimpleResultRow last = latestById.remove(row.getString("id"));
			if (last != null && !forceVersion && last.getInt("nodeversionremoved") == 0 && sameData(row, last)) {
				continue;
			}
			if (last != null) {
				if (last.getInt("nodeversiontimestamp") == timestamp) {
					DB.update(handle, "DELETE FROM " + versionTable() + " WHERE id = ? AND nodeversiontimestamp = ?",
							new Object[] { row.getObject("id"), timestamp });
				} else {
					DB.update(handle, "UPDATE " + versionTable() + " SET nodeversionlatest = 0 WHERE id = ? AND nodeversiontimestamp = ?",
							new Object[] { row.getObject("id"), last.getInt("nodeversiontimestamp") });
				}
			}
			insertVersion(row, timestamp, user);
			changed = true;
		}
		// rows that are gone
		for (SimpleResultRow last : latestById.values()) {
			if (last.getInt("nodeversionremoved") == 0) {
				DB.update(handle, "UPDATE " + versionTable() + " SET nodeversionremoved = ? WHERE id = ? AND nodeversiontimestamp = ?",
						new Object[] { timestamp, last.getObject("id"), last.getInt("nodeversiontimestamp") });
				changed = true;
			}
		}
		return changed;
	}

	private boolean sameData(SimpleResultRow row, SimpleResultRow version) {
		for (Map.Entry<String, Object> column : row.getMap().entrySet()) {
			Object a = column.getValue();
			Object b = version.getObject(column.getKey());
			if (a instanceof byte[] && b instanceof byte[]) {
				if (!Arrays.equals((byte[]) a, (byte[]) b)) {
					return false;
				}
			} else if (a == null ? b != null : !a.equals(b)) {
				return false;
			}
		}
		return true;
	}

	private void insertVersion(SimpleResultRow row, int timestamp, String user) throws SQLException {
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(versionTable()).append(" (");
		StringBuilder marks = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		for (Map.Entry<String, Object> column : row.getMap().entrySet()) {
			sql.append(column.getKey()).append(", ");
			marks.append("?, ");
			params.add(column.getValue());
		}
		sql.append("nodeversiontimestamp, nodeversion_user, nodeversionlatest, nodeversionremoved) VALUES (").append(marks)
				.append("?, ?, 1, 0)");
		params.add(timestamp);
		params.add(user);
		DB.update(handle, sql.toString(), params.toArray());
	}

	/**
	 * Read the record's rows as they were at a time
	 * @param id id of the record
	 * @param timestamp time (seconds)
	 * @return the rows (with the columns of the table)
	 */
	public SimpleResultProcessor getVersionData(Object id, int timestamp) throws SQLException {
		SimpleResultProcessor proc = new SimpleResultProcessor();
		DB.query(handle, "SELECT " + MAIN_ALIAS + ".* FROM " + versionTable() + " " + MAIN_ALIAS + join + " WHERE " + wherePart + " AND "
				+ MAIN_ALIAS + ".nodeversiontimestamp = (SELECT MAX(v2.nodeversiontimestamp) FROM " + versionTable() + " v2 WHERE v2.id = "
				+ MAIN_ALIAS + ".id AND v2.nodeversiontimestamp <= ?) AND (" + MAIN_ALIAS + ".nodeversionremoved = 0 OR " + MAIN_ALIAS
				+ ".nodeversionremoved > ?)", new Object[] { id, timestamp, timestamp }, proc);
		return proc;
	}

	/**
	 * Get the times at which the record changed, oldest first
	 * @param id id of the record
	 * @return rows with the columns {@code nodeversiontimestamp} and {@code nodeversion_user}
	 */
	public SimpleResultProcessor getVersionTimestamps(Object id) throws SQLException {
		SimpleResultProcessor proc = new SimpleResultProcessor();
		DB.query(handle, "SELECT " + MAIN_ALIAS + ".nodeversiontimestamp, " + MAIN_ALIAS + ".nodeversion_user FROM " + versionTable() + " "
				+ MAIN_ALIAS + join + " WHERE " + wherePart + " UNION SELECT " + MAIN_ALIAS + ".nodeversionremoved, NULL FROM " + versionTable()
				+ " " + MAIN_ALIAS + join + " WHERE " + wherePart + " AND " + MAIN_ALIAS + ".nodeversionremoved > 0 ORDER BY 1",
				new Object[] { id, id }, proc);
		return proc;
	}

	/**
	 * @return number of rows of the table that have no version
	 */
	public int getRecordsWithoutVersions() throws SQLException {
		SimpleResultProcessor proc = new SimpleResultProcessor();
		DB.query(handle, "SELECT COUNT(*) c FROM " + table + " t LEFT JOIN " + versionTable() + " v ON v.id = t.id WHERE v.id IS NULL",
				proc);
		return proc.getRow(1).getInt("c");
	}

	/**
	 * @return number of attribute rows without a version
	 */
	public Integer checkContentAttributeVersionConsistency() throws NodeException {
		try {
			return getRecordsWithoutVersions();
		} catch (SQLException e) {
			throw new NodeException("Error while checking the versions of {" + table + "}", e);
		}
	}

	/**
	 * Write a first version of all rows that have none
	 * @return true when done
	 */
	public boolean repairContentAttributeVersion() throws NodeException {
		try {
			SimpleResultProcessor proc = new SimpleResultProcessor();
			DB.query(handle, "SELECT t.* FROM " + table + " t LEFT JOIN " + versionTable() + " v ON v.id = t.id WHERE v.id IS NULL", proc);
			int timestamp = (int) (System.currentTimeMillis() / 1000);
			for (SimpleResultRow row : proc) {
				insertVersion(row, timestamp, "repair");
			}
			return true;
		} catch (SQLException e) {
			throw new NodeException("Error while repairing the versions of {" + table + "}", e);
		}
	}
}
