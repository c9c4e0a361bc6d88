package com.elbedor.lib.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;

/**
 * Runs statements with parameters on the connection of the current transaction
 * ({@link TransactionManager#getCurrentTransaction()}, a {@link PreparedStatementHandler}), closing
 * statements and result sets afterwards. SQL errors are thrown as {@link NodeException}.
 */
public class DBUtils {

	/**
	 * Number of ids put into one statement by {@link #executeMassStatement(String, List, int, SQLExecutor)}
	 */
	public final static int MASS_STATEMENT_SIZE = 1000;

	/**
	 * Run a query
	 * @param sql query
	 * @param executor sets the parameters and handles the result
	 * @throws NodeException
	 */
	public static void executeStatement(String sql, SQLExecutor executor) throws NodeException {
		executeStatement(sql, executor, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Run a query with a result set of the given type
	 * @param sql query
	 * @param executor sets the parameters and handles the result
	 * @param resultSetType type of the result set (ResultSet.TYPE_...)
	 * @throws NodeException
	 */
	public static void executeStatement(String sql, SQLExecutor executor, int resultSetType) throws NodeException {
		PreparedStatementHandler t = TransactionManager.getCurrentTransaction();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = t.prepareStatement(sql, resultSetType, ResultSet.CONCUR_READ_ONLY);
			executor.prepareStatement(stmt);
			rs = stmt.executeQuery();
			executor.handleResultSet(rs);
		} catch (SQLException e) {
			throw new NodeException("Error while executing {" + sql + "}", e);
		} finally {
			t.closeResultSet(rs);
			t.closeStatement(stmt);
		}
	}

	/**
	 * Run an update statement
	 * @param sql statement
	 * @param executor sets the parameters
	 * @return number of affected rows
	 * @throws NodeException
	 */
	public static int executeUpdateStatement(String sql, SQLExecutor executor) throws NodeException {
		return executeChange(sql, executor, false);
	}

	/**
	 * Run an update (or delete) statement with parameters
	 * @param sql statement
	 * @param params parameters, may be null
	 * @return number of affected rows
	 * @throws NodeException
	 */
	public static int executeUpdate(String sql, Object[] params) throws NodeException {
		return executeUpdateStatement(sql, new ParameterExecutor(params, 1));
	}

	/**
	 * Run an insert statement with parameters
	 * @param sql statement
	 * @param params parameters, may be null
	 * @throws NodeException
	 */
	public static void executeInsert(String sql, Object[] params) throws NodeException {
		executeChange(sql, new ParameterExecutor(params, 1), true);
	}

	/**
	 * Run an insert or an update statement
	 * @param sql statement
	 * @param executor sets the parameters, may be null
	 * @param insert true for an insert statement
	 * @return number of affected rows
	 * @throws NodeException
	 */
	private static int executeChange(String sql, SQLExecutor executor, boolean insert) throws NodeException {
		PreparedStatementHandler t = TransactionManager.getCurrentTransaction();
		PreparedStatement stmt = null;

		try {
			stmt = insert ? t.prepareInsertStatement(sql) : t.prepareUpdateStatement(sql);
			if (executor != null) {
				executor.prepareStatement(stmt);
			}
			return stmt.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while executing {" + sql + "}", e);
		} finally {
			t.closeStatement(stmt);
		}
	}

	/**
	 * Run an update statement ending with "IN " for a list of ids, {@link #MASS_STATEMENT_SIZE} ids at a time:
	 * the statement gets the list "(?, ?, ...)" appended and the ids as parameters from the given index on.
	 * @param sql statement ending with "IN "
	 * @param ids ids
	 * @param firstIdParameter index of the parameter of the first id
	 * @param executor sets the other parameters, may be null
	 * @throws NodeException
	 */
	public static void executeMassStatement(String sql, List ids, int firstIdParameter, final SQLExecutor executor) throws NodeException {
		for (int start = 0; start < ids.size(); start += MASS_STATEMENT_SIZE) {
			final List part = ids.subList(start, Math.min(start + MASS_STATEMENT_SIZE, ids.size()));
			StringBuffer list = new StringBuffer("(");

			for (int i = 0; i < part.size(); i++) {
				list.append(i == 0 ? "?" : ", ?");
			}
			list.append(")");
			final ParameterExecutor idSetter = new ParameterExecutor(part.toArray(), firstIdParameter);

			executeUpdateStatement(sql + list, new SQLExecutor() {
				public void prepareStatement(PreparedStatement stmt) throws SQLException {
					if (executor != null) {
						executor.prepareStatement(stmt);
					}
					idSetter.prepareStatement(stmt);
				}
			});
		}
	}

	/**
	 * Sets parameters from an array
	 */
	private static class ParameterExecutor extends SQLExecutor {

		private Object[] params;

		private int first;

		ParameterExecutor(Object[] params, int first) {
			this.params = params;
			this.first = first;
		}

		public void prepareStatement(PreparedStatement stmt) throws SQLException {
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					stmt.setObject(first + i, params[i]);
				}
			}
		}
	}
}
