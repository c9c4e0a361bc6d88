package com.elbedor.contentnode.factory;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.contentnode.factory.object.ConstructFactory;
import com.elbedor.contentnode.factory.object.DatasourceEntryFactory;
import com.elbedor.contentnode.factory.object.FileFactory;
import com.elbedor.contentnode.factory.object.FolderFactory;
import com.elbedor.contentnode.factory.object.LanguageFactory;
import com.elbedor.contentnode.factory.object.MarkupLanguageFactory;
import com.elbedor.contentnode.factory.object.OverviewFactory;
import com.elbedor.contentnode.factory.object.PageFactory;
import com.elbedor.contentnode.factory.object.PartFactory;
import com.elbedor.contentnode.factory.object.SystemUserFactory;
import com.elbedor.contentnode.factory.object.TagFactory;
import com.elbedor.contentnode.factory.object.TemplateFactory;
import com.elbedor.contentnode.factory.object.ValueFactory;
import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;

/**
 * Test helper: a node configuration (properties file) whose handle nodedb is the test database,
 * with the tables of nodedb.sql dropped first, so that initializing the factory creates them anew.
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
	 * Drop the node database tables and load a node configuration on the test database
	 * @throws Exception
	 */
	public NodeDatabase() throws Exception {
		TestDatabase.prepare(tables());
		file = File.createTempFile("node", ".properties");
		FileWriter writer = new FileWriter(file);
		writer.write("contentnode.db.settings.url=jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME
				+ "\ncontentnode.db.settings.login=" + TestDatabase.USER + "\ncontentnode.db.settings.pw=" + TestDatabase.PASSWORD + "\n");
		writer.close();
		key = file.toURI().toURL().toString();
		config = NodeConfigManager.loadConfigurationFromURL(key, true);
	}

	/**
	 * The node factory of the configuration, initialized with the object factories (as
	 * ContentNodeFactory registers them)
	 * @return node factory
	 */
	public NodeFactory factory() {
		NodeFactory factory = NodeFactory.getInstance("content/" + key);

		if (!factory.isInitialized()) {
			factory.initialize(key);
			for (String k : new String[] { key }) {
				factory.registerObjectFactory(new ValueFactory(k));
				factory.registerObjectFactory(new PartFactory(k));
				factory.registerObjectFactory(new ConstructFactory(k));
				factory.registerObjectFactory(new TagFactory(k));
				factory.registerObjectFactory(new LanguageFactory(k));
				factory.registerObjectFactory(new OverviewFactory(k));
				factory.registerObjectFactory(new MarkupLanguageFactory(k));
				factory.registerObjectFactory(new SystemUserFactory(k));
				factory.registerObjectFactory(new DatasourceEntryFactory(k));
				factory.registerObjectFactory(new TemplateFactory(k));
				factory.registerObjectFactory(new FileFactory(k));
				factory.registerObjectFactory(new PageFactory(k));
				factory.registerObjectFactory(new FolderFactory(k));
			}
		}
		return factory;
	}

	/**
	 * Start a transaction in the name of the system and make it the current one
	 * @return transaction
	 * @throws Exception
	 */
	public Transaction startTransaction() throws Exception {
		Transaction t = factory().createTransaction(true);

		TransactionManager.setCurrentTransaction(t);
		return t;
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
	 * Close the configuration, drop the tables
	 * @throws Exception
	 */
	public void close() throws Exception {
		config.close();
		file.delete();
		TestDatabase.prepare(tables());
	}
}
