package com.elbedor.lib.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the result set of a query run through {@link DB}.
 */
public interface ResultProcessor {

	/**
	 * Process the result set of a query
	 * @param rs result set
	 * @throws SQLException
	 */
	void process(ResultSet rs) throws SQLException;

	/**
	 * Take over the results another processor has read
	 * @param p other processor
	 */
	void takeOver(ResultProcessor p);
}
