package com.elbedor.contentnode.factory;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;

/**
 * Test helper: a node configuration (properties file) whose handle nodedb is the test database,
 * with the tables of nodedb.sql dropped at its first use in the JVM (so that initializing the
 * content-node factory creates them anew) and emptied before and after each test.
 */
public class NodeDatabase {

	/**
	 * the key (URL) of the node configuration
	 */
	public final String key;

	/**
	 * the node configuration
	 */
	public final NodeConfig config;

	private final File file;

	/**
	 * true when the tables were dropped in this JVM (each test class runs in a JVM of its own)
	 */
	private static boolean dropped;

	/**
	 * Drop the node database tables (first use in the JVM; else empty them) and load a node
	 * configuration on the test database
	 * @throws Exception
	 */
	public NodeDatabase() throws Exception {
		if (!dropped) {
			TestDatabase.prepare(tables());
			dropped = true;
		} else {
			TestDatabase.prepare();
		}
		file = File.createTempFile("node", ".properties");
		FileWriter writer = new FileWriter(file);
		writer.write("contentnode.db.settings.url=jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME
				+ "\ncontentnode.db.settings.login=" + TestDatabase.USER + "\ncontentnode.db.settings.pw=" + TestDatabase.PASSWORD + "\n");
		writer.close();
		key = file.toURI().toURL().toString();
		config = NodeConfigManager.loadConfigurationFromURL(key, true);
		empty();
	}

	/**
	 * Delete the rows of the node database tables that exist (in one transaction)
	 * @throws Exception
	 */
	private void empty() throws Exception {
		Connection conn = config.getConnection("nodedb");
		try {
			conn.setAutoCommit(false);
			for (String table : tables()) {
				ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), null, table.replace("`", ""), null);
				if (rs.next()) {
					conn.createStatement().executeUpdate("DELETE FROM " + table);
				}
				rs.close();
			}
			conn.commit();
			conn.setAutoCommit(true);
		} finally {
			config.returnConnection(conn);
		}
	}

	/**
	 * Start a transaction in the name of the system through the content-node factory of the
	 * configuration (the current transaction of the thread)
	 * @return transaction
	 * @throws Exception
	 */
	public Transaction startTransaction() throws Exception {
		return ContentNodeFactory.getInstance(key).startTransaction(true);
	}

	/**
	 * Create and save the construct "text" with one text part
	 * @param t transaction
	 * @param partKeyword keyword of the part
	 * @return construct
	 * @throws Exception
	 */
	public static Construct textConstruct(Transaction t, String partKeyword) throws Exception {
		Construct construct = t.createObject(Construct.class);
		construct.setKeyword("text");
		Part part = t.createObject(Part.class);
		part.setKeyword(partKeyword);
		part.setPartTypeId(1);
		construct.getParts().add(part);
		construct.save();
		return construct;
	}

	/**
	 * Fill a tag of the construct with one value of the part
	 * @param tag tag
	 * @param name name of the tag
	 * @param construct construct
	 * @param part part of the construct
	 * @param value value
	 * @param text text of the value
	 * @return the tag
	 * @throws Exception
	 */
	public static <T extends Tag> T tag(T tag, String name, Construct construct, Part part, Value value, String text) throws Exception {
		tag.setName(name);
		tag.setConstructId(construct.getId());
		value.setPartId(part.getId());
		value.setValueText(text);
		tag.getValues().add(value);
		return tag;
	}

	/**
	 * The tables of nodedb.sql
	 * @return table names
	 */
	public static String[] tables() {
		InputStream in = NodeFactory.class.getResourceAsStream(NodeFactory.SCHEMA_RESOURCE);
		String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		List<String> tables = new ArrayList<String>();
		Matcher m = Pattern.compile("CREATE TABLE IF NOT EXISTS `?(\\w+)`?").matcher(sql);

		while (m.find()) {
			tables.add("`" + m.group(1) + "`");
		}
		return tables.toArray(new String[tables.size()]);
	}

	/**
	 * Count the rows of a table (outside of any transaction)
	 * @param table table
	 * @return number of rows
	 * @throws Exception
	 */
	public int count(String table) throws Exception {
		Connection conn = config.getConnection("nodedb");
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM `" + table + "`");
			rs.next();
			return rs.getInt(1);
		} finally {
			config.returnConnection(conn);
		}
	}

	/**
	 * Execute a statement with the given parameters
	 * @param conn connection
	 * @param sql statement
	 * @param params parameters
	 * @return the key that the statement generated, 0 when none
	 * @throws SQLException
	 */
	public static int execute(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			ps.close();
		}
	}

	/**
	 * Create the function that the content-management servlet installs for new global ids
	 * @param conn connection to a node database
	 * @throws SQLException
	 */
	public static void createGlobalIdFunction(Connection conn) throws SQLException {
		Statement st = conn.createStatement();
		st.executeUpdate("DROP FUNCTION IF EXISTS generateMappedGlobalId");
		st.executeUpdate("CREATE FUNCTION generateMappedGlobalId () RETURNS int \nBEGIN\nupdate mappedglobalidsequence set id = LAST_INSERT_ID(id+1);return LAST_INSERT_ID();\nEND\n");
		st.close();
	}

	/**
	 * Store the bundle "news" with a build of now that contains the given folder, and create the function for new
	 * global ids
	 * @param folderId id of the folder
	 * @return id of the bundle build
	 * @throws Exception
	 */
	public int storeBundleBuild(Object folderId) throws Exception {
		Connection conn = config.getConnection("nodedb");
		try {
			createGlobalIdFunction(conn);
			int bundleId = execute(conn, "INSERT INTO bundle (name) VALUES (?)", "news");
			int buildId = execute(conn, "INSERT INTO bundlebuild (bundle_id, date) VALUES (?, ?)", bundleId, (int) (System.currentTimeMillis() / 1000));
			execute(conn, "INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id) VALUES (?, ?, ?, ?)", bundleId, buildId, 10002, folderId);
			return buildId;
		} finally {
			config.returnConnection(conn);
		}
	}

	/**
	 * Empty the tables, close the configuration
	 * @throws Exception
	 */
	public void close() throws Exception {
		empty();
		config.close();
		file.delete();
	}
}
