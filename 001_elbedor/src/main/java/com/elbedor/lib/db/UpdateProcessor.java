package com.elbedor.lib.db;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Gets the statement of an update run through {@link DB} after it was executed (e.g. to read generated keys).
 */
public interface UpdateProcessor {

	/**
	 * Process the executed statement
	 * @param stmt statement
	 * @throws SQLException
	 */
	void process(Statement stmt) throws SQLException;
}
