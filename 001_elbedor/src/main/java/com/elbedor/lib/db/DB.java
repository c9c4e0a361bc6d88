package com.elbedor.lib.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the databases: connectors are added and get a {@link DBHandle}; queries and
 * updates run on a handle (or on the first handle added).
 */
public class DB {

	private static List<DBHandle> handles = new ArrayList<DBHandle>();

	private static int handleCount = 0;

	/**
	 * Add a connector
	 * @param connector connector
	 * @return handle to the connector's database
	 */
	public static synchronized DBHandle addConnector(SimpleMysqlConnector connector) {
		DBHandle handle = new DBHandle("handle" + (++handleCount), connector);
		handles.add(handle);
		return handle;
	}

	/**
	 * Close the connector of a handle and forget the handle
	 * @param handle handle
	 */
	public static synchronized void closeConnector(DBHandle handle) {
		handles.remove(handle);
		handle.getConnector().close();
	}

	private static synchronized DBHandle getDefaultHandle() throws SQLException {
		if (handles.isEmpty()) {
			throw new SQLException("No database connector was added");
		}
		return handles.get(0);
	}

	/**
	 * Get a connection of a handle; the caller closes it
	 */
	public static Connection getConnection(DBHandle handle) throws SQLException {
		return handle.getConnector().getConnection();
	}

	public static void query(String sql, ResultProcessor proc) throws SQLException {
		query(getDefaultHandle(), sql, null, proc);
	}

	public static void query(DBHandle handle, String sql, ResultProcessor proc) throws SQLException {
		query(handle, sql, null, proc);
	}

	/**
	 * Run a query with parameters and hand the result to the processor
	 * @param handle handle
	 * @param sql query
	 * @param params parameters, may be null
	 * @param proc processor, may be null
	 * @throws SQLException
	 */
	public static void query(DBHandle handle, String sql, Object[] params, ResultProcessor proc) throws SQLException {
		Connection conn = getConnection(handle);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql);
			setParams(stmt, params);
			rs = stmt.executeQuery();
			if (proc != null) {
				proc.process(rs);
			}
		} finally {
			close(rs);
			close(stmt);
			conn.close();
		}
	}

	public static void update(String sql) throws SQLException {
		update(getDefaultHandle(), sql, null, null);
	}

	public static void update(DBHandle handle, String sql) throws SQLException {
		update(handle, sql, null, null);
	}

	public static void update(DBHandle handle, String sql, Object[] params) throws SQLException {
		update(handle, sql, params, null);
	}

	/**
	 * Run an update with parameters
	 * @param handle handle
	 * @param sql statement
	 * @param params parameters, may be null
	 * @param proc gets the executed statement (generated keys), may be null
	 * @return number of affected rows
	 * @throws SQLException
	 */
	public static int update(DBHandle handle, String sql, Object[] params, UpdateProcessor proc) throws SQLException {
		Connection conn = getConnection(handle);
		PreparedStatement stmt = null;
		try {
			stmt = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			setParams(stmt, params);
			int count = stmt.executeUpdate();
			if (proc != null) {
				proc.process(stmt);
			}
			return count;
		} finally {
			close(stmt);
			conn.close();
		}
	}

	/**
	 * Check whether a table exists
	 */
	public static boolean tableExists(DBHandle handle, String table) throws SQLException {
		Connection conn = getConnection(handle);
		ResultSet rs = null;
		try {
			DatabaseMetaData meta = conn.getMetaData();
			rs = meta.getTables(conn.getCatalog(), null, table, new String[] { "TABLE" });
			return rs.next();
		} finally {
			close(rs);
			conn.close();
		}
	}

	private static void setParams(PreparedStatement stmt, Object[] params) throws SQLException {
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				stmt.setObject(i + 1, params[i]);
			}
		}
	}

	public static void close(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
			}
		}
	}

	public static void close(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
			}
		}
	}

	public static void close(PreparedStatement stmt) {
		close((Statement) stmt);
	}
}
