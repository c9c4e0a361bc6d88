package com.elbedor.lib.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Assume;

/**
 * The MariaDB/MySQL test database: system properties {@code elbedor.test.db.host} (localhost),
 * {@code .port} (3306), {@code .name} (elbedor_test), {@code .user} and {@code .password}
 * (elbedor). Tests that need it are skipped when it cannot be reached, unless
 * {@code elbedor.test.db.required} is true (as in CI).
 */
public class TestDatabase {

	public static final String HOST = System.getProperty("elbedor.test.db.host", "localhost");

	public static final String PORT = System.getProperty("elbedor.test.db.port", "3306");

	public static final String NAME = System.getProperty("elbedor.test.db.name", "elbedor_test");

	public static final String USER = System.getProperty("elbedor.test.db.user", "elbedor");

	public static final String PASSWORD = System.getProperty("elbedor.test.db.password", "elbedor");

	/**
	 * The handle parameters of the database, as in a datasource-handle section
	 */
	public static String handleParameters() {
		return "<parameter name=\"type\">mysql</parameter><parameter name=\"host\">" + HOST + "</parameter><parameter name=\"port\">" + PORT
				+ "</parameter><parameter name=\"database\">" + NAME + "</parameter><parameter name=\"username\">" + USER
				+ "</parameter><parameter name=\"passwd\">" + PASSWORD + "</parameter>";
	}

	/**
	 * The tables of a content repository whose table names start with the prefix (with the version tables)
	 */
	public static String[] contentRepositoryTables(String prefix) {
		return new String[] { prefix + "contentstatus", prefix + "contentobject", prefix + "contentattributetype", prefix + "contentmap",
			prefix + "contentattribute", prefix + "contentmap_nodeversion", prefix + "contentattribute_nodeversion" };
	}

	/**
	 * A datasource-section like the portal configuration's: the content repository "cr" on this database, with
	 * table names starting with the prefix
	 */
	public static String contentRepositorySection(String prefix, boolean versioning) {
		StringBuilder section = new StringBuilder("<datasource-section><datasource-handles><datasource-handle id=\"db\" typeid=\"mysql\">")
				.append(handleParameters()).append("</datasource-handle></datasource-handles><datasources>")
				.append("<datasource id=\"cr\" typeid=\"contentrepository\"><parameter name=\"versioning\">").append(versioning)
				.append("</parameter>");
		for (String table : new String[] { "contentstatus", "contentobject", "contentattributetype", "contentmap", "contentattribute" }) {
			section.append("<parameter name=\"table.").append(table).append("\">").append(prefix).append(table).append("</parameter>");
		}
		return section.append("<handles><handle>db</handle></handles></datasource></datasources></datasource-section>").toString();
	}

	/**
	 * A connection to the database
	 */
	public static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + HOST + ":" + PORT + "/" + NAME, USER, PASSWORD);
	}

	/**
	 * Skip the test when the database cannot be reached (fail when it is required), then drop the given tables
	 */
	public static void prepare(String... dropTables) throws Exception {
		Connection conn;
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = connect();
		} catch (SQLException e) {
			if (Boolean.getBoolean("elbedor.test.db.required")) {
				throw e;
			}
			Assume.assumeNoException("test database not available", e);
			return;
		}
		try {
			Statement stmt = conn.createStatement();
			for (String table : dropTables) {
				stmt.executeUpdate("DROP TABLE IF EXISTS " + table);
			}
			stmt.close();
		} finally {
			conn.close();
		}
	}
}
