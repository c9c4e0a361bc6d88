package com.elbedor.lib.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.elbedor.api.lib.exception.NodeException;

/**
 * The part of a statement run by {@link DBUtils} that the caller gives: it sets the parameters of the
 * prepared statement and handles the result. Both do nothing unless overridden.
 */
public class SQLExecutor {

	/**
	 * Set the parameters of the statement
	 * @param stmt prepared statement
	 * @throws SQLException
	 */
	public void prepareStatement(PreparedStatement stmt) throws SQLException {
	}

	/**
	 * Handle the result of a query
	 * @param rs result set
	 * @throws SQLException
	 * @throws NodeException
	 */
	public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
	}
}
