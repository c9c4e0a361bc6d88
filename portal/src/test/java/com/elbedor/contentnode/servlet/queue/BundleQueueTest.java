package com.elbedor.contentnode.servlet.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.nodecopy.ImportController;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.datasource.TestDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bundle queue entries as InvokerQueueServlet (/invokerqueue) runs them once the licence check
 * has let a request pass: the queue creates the entry by its type, runs it in the background in a
 * transaction of the node configuration (contentnode.properties in the configuration path, here on
 * the test database) and reports its progress.
 */
public class BundleQueueTest {

	private NodeDatabase db;

	private static File bundles;

	/** the backend stand-in (stubs/webapps/CNPortletapp) that the import calls back */
	private static Server backend;

	private InvokerQueue queue;

	private int buildId;

	private int folderId;

	private int rootId;

	/**
	 * The configuration path with the node configuration on the test database (read once in the JVM),
	 * the node path, the backend callback of the shipped configuration (on the port of the backend stand-in
	 * started here instead of the start command's), and a fresh temporary directory (the import unpacks a
	 * bundle there)
	 */
	@BeforeClass
	public static void configure() throws Exception {
		backend = new Server(0);
		WebAppContext context = new WebAppContext("../stubs/webapps/CNPortletapp", "/CNPortletapp");

		context.setParentLoaderPriority(true);
		backend.setHandler(context);
		backend.start();
		Properties shipped = new Properties();

		try (FileInputStream in = new FileInputStream("src/main/webapp/WEB-INF/config/contentnode.properties")) {
			shipped.load(in);
		}
		String server = shipped.getProperty("contentnode.global.config.cn_local_server").replace(":8080",
				":" + ((ServerConnector) backend.getConnectors()[0]).getLocalPort());
		File confpath = Files.createTempDirectory("conf").toFile();
		File nodepath = Files.createTempDirectory("node").toFile();
		bundles = new File(nodepath, "system/bundles");
		bundles.mkdirs();
		FileWriter writer = new FileWriter(new File(confpath, "contentnode.properties"));
		writer.write("contentnode.db.settings.url=jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME
				+ "\ncontentnode.db.settings.driverClass=com.mysql.jdbc.Driver\ncontentnode.db.settings.login=" + TestDatabase.USER
				+ "\ncontentnode.db.settings.pw=" + TestDatabase.PASSWORD + "\ncontentnode.global.config.nodecopy_configfile=com/elbedor/contentnode/nodecopy.xml"
				+ "\ncontentnode.nodepath=" + nodepath.getAbsolutePath() + "\ncontentnode.global.config.cn_local_server=" + server
				+ "\ncontentnode.global.config.cn_local_path=" + shipped.getProperty("contentnode.global.config.cn_local_path") + "\n");
		writer.close();
		System.setProperty("com.elbedor.portalnode.confpath", confpath.getAbsolutePath());
		System.setProperty("java.io.tmpdir", Files.createTempDirectory("work").toFile().getAbsolutePath());
	}

	@AfterClass
	public static void stopBackend() throws Exception {
		backend.stop();
	}

	@Before
	public void setUp() throws Exception {
		db = new NodeDatabase();
		Transaction t = db.startTransaction();
		Node node = t.createObject(Node.class);
		node.setHostname("www.example.org");
		node.save();
		Folder root = t.createObject(Folder.class);
		root.setName("Root");
		root.setNodeId(node.getId());
		root.save();
		rootId = ((Number) root.getId()).intValue();
		Folder folder = t.createObject(Folder.class);
		folder.setName("News");
		folder.setMotherId(root.getId());
		folder.setNodeId(node.getId());
		folder.save();
		folderId = ((Number) folder.getId()).intValue();
		t.commit();
		TransactionManager.setCurrentTransaction(null);

		buildId = db.storeBundleBuild(folderId);
		queue = new InvokerQueue(new InvokerQueueEntry[] { new BundleExportQueueEntry(), new BundleImportQueueEntry(), new BundleExport2QueueEntry(),
				new BundleImport2QueueEntry() });
	}

	@After
	public void tearDown() throws Exception {
		db.close();
	}

	private static String value(String sql, int param) throws Exception {
		Connection conn = TestDatabase.connect();
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setInt(1, param);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			conn.close();
		}
	}

	@Test
	public void exportEntryWritesBundleIntoNodePath() throws Exception {
		int key = queue.add("export", Integer.toString(buildId), "userid=1");
		assertTrue("export finished", queue.waitFor(key, 60000));
		assertEquals(100, queue.getEntry(key).getProgress());
		assertEquals("0", value("SELECT statuscode FROM bundlebuild WHERE id = ?", buildId));
		String fileName = value("SELECT filename FROM bundlebuild WHERE id = ?", buildId);
		assertTrue(fileName, new File(bundles, fileName).isFile());
	}

	@Test
	public void importEntryOfNoZipFailsTheBuild() throws Exception {
		FileOutputStream out = new FileOutputStream(new File(bundles, "nozip.zip"));
		out.write("this is no zip".getBytes("UTF-8"));
		out.close();
		Connection conn = TestDatabase.connect();
		int importId;
		try {
			NodeDatabase.execute(conn, "UPDATE bundlebuild SET filename = ? WHERE id = ?", "nozip.zip", buildId);
			importId = NodeDatabase.execute(conn, "INSERT INTO bundleimport (bundlebuild_id, user_id) VALUES (?, ?)", buildId, 1);
		} finally {
			conn.close();
		}
		int appenders = sqlLogAppenders();
		int key = queue.add("import", Integer.toString(importId), "userid=1&conflictBehavior=ignore");
		assertTrue("import finished", queue.waitFor(key, 60000));
		assertEquals("2", value("SELECT statuscode FROM bundlebuild WHERE id = ?", buildId));
		// the failed import leaves no SQL counter on the SQL log
		assertEquals(appenders, sqlLogAppenders());
	}

	/**
	 * @return number of appenders of the SQL log (to which an import adds its SQL counter)
	 */
	private static int sqlLogAppenders() {
		return java.util.Collections.list(Logger.getLogger("jdbc.sqlonly").getAllAppenders()).size();
	}

	/**
	 * After an import of the exported build the backend is called back (the stand-in answers that its work is done):
	 * the entry finishes with its progress at 100 and no error of the callback is logged
	 */
	@Test
	public void importEntryCallsTheBackendBack() throws Exception {
		int key = queue.add("export", Integer.toString(buildId), "userid=1");
		assertTrue("export finished", queue.waitFor(key, 60000));
		Connection conn = TestDatabase.connect();
		int importId;
		try {
			importId = NodeDatabase.execute(conn, "INSERT INTO bundleimport (bundlebuild_id, user_id) VALUES (?, ?)", buildId, 1);
		} finally {
			conn.close();
		}
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), log);

		int appenders = sqlLogAppenders();

		Logger.getLogger(ImportController.class).addAppender(appender);
		try {
			key = queue.add("import", Integer.toString(importId), "userid=1&conflictBehavior=ignore");
			assertTrue("import finished", queue.waitFor(key, 60000));
		} finally {
			Logger.getLogger(ImportController.class).removeAppender(appender);
		}
		// the import leaves no SQL counter on the SQL log
		assertEquals(appenders, sqlLogAppenders());
		assertTrue(log.toString(), log.toString().contains("Invoking callback url {http://127.0.0.1:") && !log.toString().contains("Error while invoking callback url"));
		assertEquals(log.toString(), 100, queue.getEntry(key).getProgress());
	}

	/**
	 * The newer generation through the queue: "export2" writes the bundle of the build, "import2"
	 * brings the exported folder back (the queue runs on the one node configuration of the JVM, so
	 * the import goes into the same database after the folder was deleted) under its global id
	 */
	@Test
	public void newerEntriesExportAndImportTheBuild() throws Exception {
		int globalId = Integer.parseInt(value("SELECT globalid FROM mappedglobalid WHERE tablename = 'folder' AND localid = ?", folderId));
		int key = queue.add("export2", Integer.toString(buildId), "sourcehost=localhost");
		assertTrue("export finished", queue.waitFor(key, 60000));
		assertEquals(100, queue.getEntry(key).getProgress());
		assertEquals("0", value("SELECT statuscode FROM bundlebuild WHERE id = ?", buildId));
		assertTrue(new File(bundles, value("SELECT filename FROM bundlebuild WHERE id = ?", buildId)).isFile());

		Transaction t = db.startTransaction();
		t.getObject(Folder.class, folderId).delete();
		t.commit();
		TransactionManager.setCurrentTransaction(null);
		Connection conn = TestDatabase.connect();
		int importId;
		try {
			// the importing user 1 is in a group that may do everything in the root folder
			int group = NodeDatabase.execute(conn, "INSERT INTO usergroup (name) VALUES (?)", "editors");
			NodeDatabase.execute(conn, "INSERT INTO user_group (user_id, usergroup_id) VALUES (1, ?)", group);
			NodeDatabase.execute(conn, "INSERT INTO perm (usergroup_id, o_type, o_id, perm) VALUES (?, 10002, ?, '11111111111111111111111111111111')", group, rootId);
			importId = NodeDatabase.execute(conn, "INSERT INTO bundleimport (bundlebuild_id, user_id) VALUES (?, ?)", buildId, 1);
		} finally {
			conn.close();
		}
		key = queue.add("import2", Integer.toString(importId), "userid=1&folder=" + rootId);
		assertTrue("import finished", queue.waitFor(key, 60000));
		assertEquals(100, queue.getEntry(key).getProgress());
		assertEquals("News", value("SELECT name FROM folder, mappedglobalid WHERE tablename = 'folder' AND localid = folder.id AND globalid = ?", globalId));
	}
}
