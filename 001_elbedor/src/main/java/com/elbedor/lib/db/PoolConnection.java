package com.elbedor.lib.db;

import java.sql.Connection;

/**
 * A simple class to store a pool connection
 * 
 */
public class PoolConnection {

	private int id;

	/**
	 * This class never closes the connection; closing it stays with whoever holds the pool entry.
	 */
	private Connection connection;

	/**
	 * Instantiate with given Values
	 * @param id id
	 * @param connection jdbc connection
	 */
	public PoolConnection(int id, Connection connection) {
		this.id = id;
		this.connection = connection;
	}

	/**
	 * Return the ID
	 * @return id
	 */
	public int getID() {
		return id;
	}

	/**
	 * get the connection
	 * @return jdbc connection
	 */
	public Connection getConnection() {
		return connection;
	}

}
