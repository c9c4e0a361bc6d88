package com.elbedor.lib.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * Connects to a MySQL type database, either through a connection pool or with a new connection
 * each time.
 */
public class SimpleMysqlConnector {

	/**
	 * name of the JDBC driver class
	 */
	public final static String DRIVER_CLASS = "com.mysql.jdbc.Driver";

	private String url;

	private String user;

	private String password;

	private BasicDataSource pool;

	/**
	 * Create a connector
	 * @param host database host
	 * @param db database name
	 * @param user user name
	 * @param password password
	 * @param port port
	 * @param pooling true to pool the connections
	 */
	public SimpleMysqlConnector(String host, String db, String user, String password, int port, boolean pooling) {
		this("jdbc:mysql://" + host + ":" + port + "/" + db, DRIVER_CLASS, user, password, pooling);
	}

	/**
	 * Create a connector for a JDBC url
	 * @param url JDBC url
	 * @param driverClass JDBC driver class
	 * @param user user name
	 * @param password password
	 * @param pooling true to pool the connections
	 */
	public SimpleMysqlConnector(String url, String driverClass, String user, String password, boolean pooling) {
		this.url = url;
		this.user = user;
		this.password = password == null ? "" : password;
		if (pooling) {
			pool = new BasicDataSource();
			pool.setDriverClassName(driverClass);
			pool.setUrl(url);
			pool.setUsername(user);
			pool.setPassword(this.password);
			pool.setValidationQuery("SELECT 1");
			pool.setTestOnBorrow(true);
		} else {
			try {
				Class.forName(driverClass);
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException("JDBC driver {" + driverClass + "} not found", e);
			}
		}
	}

	/**
	 * Get a connection; the caller closes it
	 * @return connection
	 * @throws SQLException
	 */
	public Connection getConnection() throws SQLException {
		if (pool != null) {
			return pool.getConnection();
		}
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * Close the pooled connections
	 */
	public void close() {
		if (pool != null) {
			try {
				pool.close();
			} catch (SQLException e) {
			}
		}
	}

	public String getUrl() {
		return url;
	}

	public String toString() {
		return url + " (" + user + ")";
	}
}
