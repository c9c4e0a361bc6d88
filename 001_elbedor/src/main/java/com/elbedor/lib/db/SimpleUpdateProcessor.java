/*
 * Each process call replaces the held SimpleResultProcessor with a new one fed from the
 * statement's generated keys.
 */
package com.elbedor.lib.db;

import java.sql.SQLException;
import java.sql.Statement;

public class SimpleUpdateProcessor implements UpdateProcessor {
	
	private SimpleResultProcessor generatedKeys;

	public void process(Statement stmt) throws SQLException {		
		this.generatedKeys = new SimpleResultProcessor();
		generatedKeys.process(stmt.getGeneratedKeys());
	}
	
	/**
	 * Returns null until process has run at least once.
	 */
	public SimpleResultProcessor getGeneratedKeys() {
		return generatedKeys;
	}
}
