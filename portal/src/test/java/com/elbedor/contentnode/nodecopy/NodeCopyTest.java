package com.elbedor.contentnode.nodecopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.contentnode.servlet.ContentNodeProcessor;
import com.elbedor.contentnode.servlet.ContentProcessor;
import com.elbedor.contentnode.servlet.queue.AbstractInvokerQueueEntry;
import com.elbedor.contentnode.servlet.queue.BundleExportQueueEntry;
import com.elbedor.contentnode.servlet.queue.BundleImport2QueueEntry;
import com.elbedor.contentnode.servlet.queue.BundleImportQueueEntry;
import com.elbedor.contentnode.servlet.queue.InvokerQueueEntry;
import com.elbedor.contentnode.servlets.JavaParserInvoker;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.render.RenderResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The node copy of a bundle build naming a folder (with a page, its template and a file), run as the
 * queue entries run it: the StructureCopy on the shipped node-copy configuration with an
 * ExportController writes the bundle zip (ExportedObjectInspector lists the global ids of its objects);
 * with an ImportController it is imported into a second, empty node database (system property
 * elbedor.test.db.name2, default elbedor_test2): the same objects with the same global ids, a dry run,
 * a conflict, a file that is no zip.
 */
public class NodeCopyTest {

	private static final String CONFIG = "com/elbedor/contentnode/nodecopy.xml";

	private static final String URL = "jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME;

	/** the second, empty node database the bundles are imported into */
	private static final String URL2 = "jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + System.getProperty("elbedor.test.db.name2", "elbedor_test2");

	/** id of the folder the import goes to in the second database */
	private int targetFolder;

	private NodeDatabase db;

	private java.io.File outPath;

	/** global ids (as strings) of the created objects by name */
	private Map<String, String> globalIds = new HashMap<String, String>();

	private int buildId;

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
		Folder folder = t.createObject(Folder.class);
		folder.setName("News");
		folder.setMotherId(root.getId());
		folder.setNodeId(node.getId());
		folder.save();
		Construct construct = t.createObject(Construct.class);
		construct.setKeyword("text");
		construct.setName("Text", 1);
		Part part = t.createObject(Part.class);
		part.setKeyword("body");
		part.setPartTypeId(1);
		construct.getParts().add(part);
		construct.save();
		Template template = t.createObject(Template.class);
		template.setName("Standard");
		template.setSource("<node content>");
		template.setFolderId(folder.getId());
		template.save();
		template.addFolder(folder.getId());
		Page page = t.createObject(Page.class);
		page.setName("Welcome");
		page.setFilename("welcome.html");
		page.setFolderId(folder.getId());
		page.setTemplateId(template.getId());
		ContentTag tag = NodeDatabase.tag(t.createObject(ContentTag.class), "content", construct, part, t.createObject(Value.class), "Hello");
		page.getContent().getContentTags().put("content", tag);
		page.save();
		File file = t.createObject(File.class);
		file.setName("logo.png");
		file.setFiletype("image/png");
		file.setFolderId(folder.getId());
		file.setFileData(new byte[] { 1, 2, 3 });
		file.save();
		globalIds.put("root", root.getGlobalId().toString());
		globalIds.put("folder", folder.getGlobalId().toString());
		globalIds.put("page", page.getGlobalId().toString());
		globalIds.put("template", template.getGlobalId().toString());
		globalIds.put("file", file.getGlobalId().toString());
		globalIds.put("construct", construct.getGlobalId().toString());
		Object folderId = folder.getId();
		t.commit();
		TransactionManager.setCurrentTransaction(null);
		buildId = db.storeBundleBuild(folderId);
		outPath = Files.createTempDirectory("bundles").toFile();
		// the import unpacks a bundle into the temporary directory
		System.setProperty("java.io.tmpdir", Files.createTempDirectory("work").toFile().getAbsolutePath());
	}

	@After
	public void tearDown() throws Exception {
		db.close();
	}

	/**
	 * The second node database: the tables of nodedb.sql anew, a node with a folder to import into,
	 * a user whose group may do everything there, and the function for new global ids
	 */
	private Connection prepareSecondDatabase() throws Exception {
		Connection conn = DriverManager.getConnection(URL2, TestDatabase.USER, TestDatabase.PASSWORD);
		Statement st = conn.createStatement();
		for (String table : NodeDatabase.tables()) {
			st.executeUpdate("DROP TABLE IF EXISTS " + table);
		}
		String schema = read(getClass().getResourceAsStream("/com/elbedor/contentnode/nodedb.sql")).replaceAll("(?m)^--.*$", "");
		for (String statement : schema.split(";\\s*\n")) {
			if (statement.trim().length() > 0) {
				st.executeUpdate(statement);
			}
		}
		NodeDatabase.createGlobalIdFunction(conn);
		st.executeUpdate("INSERT INTO mappedglobalidsequence (id) VALUES (0)");
		NodeDatabase.execute(conn, "INSERT INTO nodesetup (name, textvalue) VALUES (?, ?)", "globalprefix", "B");
		// the node and folder ids of the two databases have nothing in common
		st.executeUpdate("ALTER TABLE node AUTO_INCREMENT = 100");
		st.executeUpdate("ALTER TABLE folder AUTO_INCREMENT = 100");
		int nodeId = NodeDatabase.execute(conn, "INSERT INTO node (host) VALUES (?)", "www.example.com");
		targetFolder = NodeDatabase.execute(conn, "INSERT INTO folder (name, node_id) VALUES (?, ?)", "Import", nodeId);
		int group = NodeDatabase.execute(conn, "INSERT INTO usergroup (name) VALUES (?)", "editors");
		NodeDatabase.execute(conn, "INSERT INTO user_group (user_id, usergroup_id) VALUES (?, ?)", 1, group);
		// the target folder and node, the content node, administration, content administration and the constructs
		int constructs = ((Integer) Construct.class.getField("TYPE_CONSTRUCTS_INTEGER").get(null)).intValue();
		int[][] perms = { { 10002, targetFolder }, { 10001, nodeId }, { 10000, 0 }, { 1, 0 }, { 10010, 0 }, { constructs, 0 } };
		for (int[] perm : perms) {
			NodeDatabase.execute(conn, "INSERT INTO perm (usergroup_id, o_type, o_id, perm) VALUES (?, ?, ?, ?)", group, perm[0], perm[1], "11111111111111111111111111111111");
		}
		return conn;
	}

	/**
	 * Import the bundle file into the second database as BundleManagementQueueEntry runs an import
	 * @return id of the bundleimport
	 */
	private int importBundle(Connection conn, String fileName, boolean dryrun, String conflictBehavior) throws Exception {
		int build = NodeDatabase.execute(conn, "INSERT INTO bundlebuild (filename) VALUES (?)", fileName);
		int importId = NodeDatabase.execute(conn, "INSERT INTO bundleimport (bundlebuild_id, user_id) VALUES (?, ?)", build, 1);
		Properties props = new Properties();
		props.setProperty("export", "yes");
		props.setProperty("import", Integer.toString(importId));
		if (dryrun) {
			props.setProperty("dryrun", "yes");
		}
		props.setProperty("userid", "1");
		props.setProperty("conflictBehavior", conflictBehavior);
		props.setProperty("globalPrefix", "B");
		props.setProperty("folder", Integer.toString(targetFolder));
		props.setProperty("outpath", outPath.getAbsolutePath());
		props.setProperty("filepath", outPath.getAbsolutePath());
		props.setProperty("dbFileContentInDB", "true");
		props.setProperty("timestamp", Long.toString(System.currentTimeMillis() / 1000));
		StructureCopy copy = new StructureCopy(CONFIG, new ImportController(), URL2, "com.mysql.jdbc.Driver", TestDatabase.USER, TestDatabase.PASSWORD, props);
		try {
			copy.startCopy();
			Map objectStructure = copy.getObjectStructure(false);
			copy.copyStructure(objectStructure, false);
			copy.finishCopy();
		} catch (Exception e) {
			copy.handleErrors(e);
			throw e;
		}
		return importId;
	}

	/**
	 * Give the imported folder the permissions of the target folder (what the content management does after an import)
	 */
	private void permitImportedFolder(Connection conn) throws Exception {
		NodeDatabase.execute(conn, "INSERT INTO perm (usergroup_id, o_type, o_id, perm) SELECT usergroup_id, o_type, ?, perm FROM perm WHERE o_type = ? AND o_id = ?", localId(conn, "folder", globalIds.get("folder")), 10002, targetFolder);
	}

	/** the local id of a global id in the database, null if there is none */
	private static Object localId(Connection conn, String table, String globalId) throws Exception {
		PreparedStatement ps = conn.prepareStatement("SELECT localid FROM mappedglobalid WHERE tablename = ? AND globalprefix = ? AND globalid = ?");
		ps.setString(1, table);
		ps.setString(2, globalId.substring(0, globalId.indexOf('.')));
		ps.setInt(3, Integer.parseInt(globalId.substring(globalId.indexOf('.') + 1)));
		ResultSet rs = ps.executeQuery();
		return rs.next() ? rs.getObject(1) : null;
	}

	private static String value(Connection conn, String sql, Object... params) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		ResultSet rs = ps.executeQuery();
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	public void importCreatesTheObjectsWithTheirGlobalIds() throws Exception {
		String fileName = export(false).getFileName();
		Connection conn = prepareSecondDatabase();
		try {
			importBundle(conn, fileName, false, "ignore");
			Object page = localId(conn, "page", globalIds.get("page"));
			assertTrue("page imported", page != null);
			assertEquals("Welcome", value(conn, "SELECT name FROM page WHERE id = ?", page));
			Object template = localId(conn, "template", globalIds.get("template"));
			assertEquals(template.toString(), value(conn, "SELECT template_id FROM page WHERE id = ?", page));
			Object folder = localId(conn, "folder", globalIds.get("folder"));
			assertEquals(folder.toString(), value(conn, "SELECT folder_id FROM page WHERE id = ?", page));
			Object file = localId(conn, "contentfile", globalIds.get("file"));
			assertEquals("logo.png", value(conn, "SELECT name FROM contentfile WHERE id = ?", file));
		} finally {
			conn.close();
		}
	}

	@Test
	public void importDryRunChangesNothingAndReports() throws Exception {
		String fileName = export(false).getFileName();
		Connection conn = prepareSecondDatabase();
		try {
			int importId = importBundle(conn, fileName, true, "ignore");
			assertEquals(null, localId(conn, "page", globalIds.get("page")));
			assertEquals("0", value(conn, "SELECT COUNT(*) FROM page WHERE id > ?", 0));
			// what the import would do, by main object
			assertEquals("5", value(conn, "SELECT COUNT(*) FROM bundleimportobject WHERE bundleimport_id = ?", importId));
		} finally {
			conn.close();
		}
	}

	@Test
	public void importConflictIsRecordedAndIgnored() throws Exception {
		String fileName = export(false).getFileName();
		Connection conn = prepareSecondDatabase();
		try {
			importBundle(conn, fileName, false, "ignore");
			Object page = localId(conn, "page", globalIds.get("page"));
			permitImportedFolder(conn);
			// the page is changed here after the import (its udate is newer than the import)
			NodeDatabase.execute(conn, "UPDATE page SET name = ? WHERE id = ?", "Local", page);
			NodeDatabase.execute(conn, "REPLACE INTO udate (o_id, tablename, udate) VALUES (?, ?, ?)", page, "page", (int) (System.currentTimeMillis() / 1000) + 3600);
			int importId = importBundle(conn, fileName, false, "ignore");
			// the conflict names the local page (for the page and for the folder it belongs to)
			assertEquals("10007." + page + ".modified", value(conn, "SELECT DISTINCT CONCAT(c.reason_obj_type, '.', c.reason_obj_id, '.', c.reason) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.bundleimport_id = ?", importId));
			assertEquals("1", value(conn, "SELECT COUNT(DISTINCT c.reason_obj_type, c.reason_obj_id, c.reason) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.bundleimport_id = ?", importId));
			assertEquals("Local", value(conn, "SELECT name FROM page WHERE id = ?", page));
		} finally {
			conn.close();
		}
	}

	/**
	 * Into a node database set up by JavaParserInvoker (its udate triggers): a value of the imported page changed
	 * locally after the import makes the page a conflict of the next import ("modifiedsub": modified in a part)
	 */
	@Test
	public void localValueChangeIsAConflict() throws Exception {
		String fileName = export(false).getFileName();
		bundles();
		Connection conn = prepareSecondDatabase();
		try {
			new JavaParserInvoker().init();
			importBundle(conn, fileName, false, "ignore");
			Object page = localId(conn, "page", globalIds.get("page"));
			permitImportedFolder(conn);
			// the import (and what it changed) an hour ago, the value changed now
			NodeDatabase.execute(conn, "UPDATE bundleimport SET date = date - 3600");
			NodeDatabase.execute(conn, "UPDATE udate SET udate = udate - 3600");
			NodeDatabase.execute(conn, "UPDATE `value` SET value_text = ? WHERE value_text = ?", "Local", "Hello");
			int importId = importBundle(conn, fileName, false, "ignore");
			assertEquals("10007." + page + ".modifiedsub", value(conn, "SELECT DISTINCT CONCAT(c.reason_obj_type, '.', c.reason_obj_id, '.', c.reason) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.bundleimport_id = ?", importId));
		} finally {
			conn.close();
		}
	}

	/**
	 * Into a node database set up by JavaParserInvoker: the "import" queue entry run again on the same bundle
	 * (conflict behaviour ignore) leaves its unchanged objects as they were ("ignored"), so after one page is
	 * changed locally the dry run of the next import calls only that page modified
	 */
	@Test
	public void reimportDoesNotMakeObjectsLocallyModified() throws Exception {
		bundles();
		Transaction t = db.startTransaction();
		try {
			new BundleExportQueueEntry().createQueueEntry("export", Integer.toString(buildId), "userid=1").invoke();
			t.commit();
		} finally {
			TransactionManager.setCurrentTransaction(null);
		}
		Connection conn1 = TestDatabase.connect();
		String fileName = value(conn1, "SELECT filename FROM bundlebuild WHERE id = ?", buildId);
		conn1.close();
		Connection conn = prepareSecondDatabase();
		try {
			new JavaParserInvoker().init();
			queueImport(new BundleImportQueueEntry(), conn, fileName, "");
			permitImportedFolder(conn);
			// the first import (and what it wrote) an hour ago
			NodeDatabase.execute(conn, "UPDATE bundleimport SET date = date - 3600");
			NodeDatabase.execute(conn, "UPDATE udate SET udate = udate - 3600");
			int again = queueImport(new BundleImportQueueEntry(), conn, fileName, "");
			assertEquals("ignored", value(conn, "SELECT GROUP_CONCAT(DISTINCT action) FROM bundleimportobject WHERE bundleimport_id = ?", again));
			Object page = localId(conn, "page", globalIds.get("page"));
			NodeDatabase.execute(conn, "UPDATE page SET name = ? WHERE id = ?", "Local", page);
			int dryRun = queueImport(new BundleImportQueueEntry(), conn, fileName, "dryrun=true");
			assertEquals("10007." + page + ".modified", value(conn, "SELECT GROUP_CONCAT(DISTINCT CONCAT(c.reason_obj_type, '.', c.reason_obj_id, '.', c.reason)) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.bundleimport_id = ?", dryRun));
		} finally {
			conn.close();
		}
	}

	@Test
	public void importOfNoZipFails() throws Exception {
		Connection conn = prepareSecondDatabase();
		try {
			FileOutputStream out = new FileOutputStream(new java.io.File(outPath, "nozip.zip"));
			out.write("this is no zip".getBytes("UTF-8"));
			out.close();
			try {
				importBundle(conn, "nozip.zip", false, "ignore");
				org.junit.Assert.fail("a file that is no zip is imported");
			} catch (com.elbedor.lib.cmd.dbcopy.StructureCopyException e) {
				assertEquals("Error while starting import", e.getMessage());
			}
			assertEquals("2", value(conn, "SELECT statuscode FROM bundlebuild WHERE filename = ?", "nozip.zip"));
			assertEquals("0", value(conn, "SELECT COUNT(*) FROM page WHERE id > ?", 0));
		} finally {
			conn.close();
		}
	}

	/**
	 * A bundle whose binary file holds an object of another class than the export objects: the import fails
	 * without reading that object
	 */
	@Test
	public void importReadsNoOtherObjectsFromTheBinaryFile() throws Exception {
		String fileName = export(false).getFileName();
		Connection conn = prepareSecondDatabase();
		try {
			replaceBinaryFile(new java.io.File(outPath, fileName), new Other());
			try {
				importBundle(conn, fileName, false, "ignore");
				org.junit.Assert.fail("a bundle with another object is imported");
			} catch (com.elbedor.lib.cmd.dbcopy.StructureCopyException e) {
				assertFalse("the other object was read", Other.read);
			}
		} finally {
			conn.close();
		}
	}

	/**
	 * The newer import (the "import2" queue entry) of a bundle whose binary file holds an object of another class:
	 * the import fails (status 2 on the build) without reading that object
	 */
	@Test
	public void newerImportReadsNoOtherObjectsFromTheBinaryFile() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			replaceBinaryFile(new java.io.File(bundles(), fileName), new Other());
			int importId = newerImport(conn2, fileName, "");
			assertEquals("2", value(conn2, "SELECT statuscode FROM bundlebuild b, bundleimport i WHERE b.id = i.bundlebuild_id AND i.id = ?", importId));
			assertFalse("the other object was read", Other.read);
		} finally {
			conn2.close();
		}
	}

	/**
	 * The newer import of a bundle with an entry whose name leads out of the work directory ("../"): the import
	 * fails (status 2 on the build) and writes nothing outside the work directory
	 */
	@Test
	public void newerImportWritesNoEntryOutsideTheWorkDirectory() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			java.io.File outside = new java.io.File(new java.io.File(System.getProperty("java.io.tmpdir")).getParentFile(), "outside-" + System.currentTimeMillis() + ".txt");
			putEntry(new java.io.File(bundles(), fileName), "../" + outside.getName(), "text".getBytes("UTF-8"));
			int importId = newerImport(conn2, fileName, "");
			assertEquals("2", value(conn2, "SELECT statuscode FROM bundlebuild b, bundleimport i WHERE b.id = i.bundlebuild_id AND i.id = ?", importId));
			assertFalse(outside + " written", outside.exists());
		} finally {
			conn2.close();
		}
	}

	/** a serializable class that no export writes; notes when an object of it is read */
	static class Other implements Serializable {
		private static final long serialVersionUID = 1L;

		static boolean read;

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			read = true;
			in.defaultReadObject();
		}
	}

	/** Write the bundle file again with the entry of that name (in place of its own or added) */
	private static void putEntry(java.io.File zip, String name, byte[] content) throws Exception {
		Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
		ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip));
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int r; (r = in.read(buf)) > 0;) {
				out.write(buf, 0, r);
			}
			entries.put(entry.getName(), out.toByteArray());
		}
		in.close();
		entries.put(name, content);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
			out.putNextEntry(new ZipEntry(entry.getKey()));
			out.write(entry.getValue());
		}
		out.close();
	}

	/** Replace the binary file (serializedjava.bin) of the bundle by one holding the object */
	private static void replaceBinaryFile(java.io.File zip, Serializable object) throws Exception {
		ByteArrayOutputStream bin = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bin);
		out.writeObject(object);
		out.close();
		putEntry(zip, "serializedjava.bin", bin.toByteArray());
	}

	/**
	 * Run the export as BundleManagementQueueEntry runs it
	 */
	private ExportController export(boolean dryrun) throws Exception {
		Properties props = new Properties();
		props.setProperty("export", "yes");
		props.setProperty("build", Integer.toString(buildId));
		if (dryrun) {
			props.setProperty("dryrun", "yes");
		}
		props.setProperty("outpath", outPath.getAbsolutePath());
		props.setProperty("dbFileContentInDB", "true");
		ExportController controller = new ExportController();
		StructureCopy copy = new StructureCopy(CONFIG, controller, URL, "com.mysql.jdbc.Driver", TestDatabase.USER, TestDatabase.PASSWORD, props);
		copy.startCopy();
		Map objectStructure = copy.getObjectStructure(false);
		copy.copyStructure(objectStructure, false);
		copy.finishCopy();
		return controller;
	}

	private static String read(InputStream in) {
		return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
	}

	/** node path of the queue entries (the runtime configuration is read once per JVM) */
	private static java.io.File nodePath;

	/** configuration key of the second node database */
	private static String key2;

	/** id of the bundle in the second node database (0 until the first newer import) */
	private int bundle2;

	/**
	 * The directory of the bundle files of the queue entries: system/bundles below the node path of the runtime configuration
	 * (contentnode.properties in the configuration path, its node database the second one)
	 */
	private static java.io.File bundles() throws Exception {
		if (nodePath == null) {
			java.io.File conf = Files.createTempDirectory("conf").toFile();
			nodePath = Files.createTempDirectory("node").toFile();
			FileOutputStream props = new FileOutputStream(new java.io.File(conf, "contentnode.properties"));
			props.write(("contentnode.nodepath=" + nodePath.getAbsolutePath().replace("\\", "/") + "\ncontentnode.db.settings.url=" + URL2 + "\ncontentnode.db.settings.login="
					+ TestDatabase.USER + "\ncontentnode.db.settings.pw=" + TestDatabase.PASSWORD + "\ncontentnode.global.config.nodecopy_configfile=" + CONFIG
					+ "\ncontentnode.global.config.cn_local_server=http://127.0.0.1:1\ncontentnode.global.config.cn_local_path=/\n").getBytes("UTF-8"));
			props.close();
			System.setProperty("com.elbedor.portalnode.confpath", conf.getAbsolutePath());
		}
		return new java.io.File(nodePath, "system/bundles");
	}

	/**
	 * Export the build with the newer generation (contentnode.export.Export, as the "export2" queue entry runs it)
	 * @return name of the bundle file (in system/bundles below the node path)
	 */
	private String newerExport() throws Exception {
		bundles();
		Transaction t = db.startTransaction();
		boolean done = false;
		try {
			new Export(buildId, false, "localhost", new CNWorkPhase(null, "rootexport", "Exporting")).invoke();
			t.commit();
			done = true;
		} finally {
			if (!done) {
				t.rollback();
			}
			TransactionManager.setCurrentTransaction(null);
		}
		Connection conn = TestDatabase.connect();
		try {
			assertEquals("0", value(conn, "SELECT statuscode FROM bundlebuild WHERE id = ?", buildId));
			return value(conn, "SELECT filename FROM bundlebuild WHERE id = ?", buildId);
		} finally {
			conn.close();
		}
	}

	/**
	 * Import a bundle file into the second node database as the InvokerQueue runs the "import2" queue entry
	 * (BundleImport2QueueEntry, user 1, into the target folder)
	 * @param parameters further parameters of the entry (e.g. "dryrun=true&amp;conflictBehavior=overwrite")
	 * @return id of the bundleimport
	 */
	private int newerImport(Connection conn2, String fileName, String parameters) throws Exception {
		return queueImport(new BundleImport2QueueEntry(), conn2, fileName, parameters);
	}

	/**
	 * Import a bundle file into the second node database as the InvokerQueue runs an import entry (user 1, into the
	 * target folder): the entry invoked and cleaned up in a transaction of that database
	 * @param type an entry of the kind to run ("import" or "import2")
	 * @param parameters further parameters of the entry
	 * @return id of the bundleimport
	 */
	private int queueImport(AbstractInvokerQueueEntry type, Connection conn2, String fileName, String parameters) throws Exception {
		if (bundle2 == 0) {
			bundle2 = NodeDatabase.execute(conn2, "INSERT INTO bundle (name) VALUES (?)", "news");
		}
		int build = NodeDatabase.execute(conn2, "INSERT INTO bundlebuild (bundle_id, filename) VALUES (?, ?)", bundle2, fileName);
		int importId = NodeDatabase.execute(conn2, "INSERT INTO bundleimport (bundlebuild_id, user_id) VALUES (?, ?)", build, 1);
		if (key2 == null) {
			java.io.File settings = java.io.File.createTempFile("node2", ".properties");
			FileOutputStream settingsOut = new FileOutputStream(settings);
			settingsOut.write(("contentnode.db.settings.url=" + URL2 + "\ncontentnode.db.settings.login=" + TestDatabase.USER + "\ncontentnode.db.settings.pw="
					+ TestDatabase.PASSWORD + "\n").getBytes("UTF-8"));
			settingsOut.close();
			key2 = settings.toURI().toURL().toString();
			NodeConfigManager.loadConfigurationFromURL(key2, true);
		}
		runImport(type, importId, parameters);
		return importId;
	}

	/**
	 * Run an import entry on the bundleimport of that id (user 1, into the target folder) as the InvokerQueue runs it:
	 * invoked and cleaned up in a transaction of the second node database
	 * @param parameters further parameters of the entry
	 */
	private void runImport(AbstractInvokerQueueEntry type, int importId, String parameters) throws Exception {
		Transaction t2 = ContentNodeFactory.getInstance(key2).startTransaction(true);
		try {
			InvokerQueueEntry entry = type.createQueueEntry(type.getType(), Integer.toString(importId), "userid=1&folder=" + targetFolder + "&" + parameters);
			entry.invoke();
			entry.cleanUp();
			t2.commit();
		} finally {
			TransactionManager.setCurrentTransaction(null);
		}
	}

	/**
	 * The export of the newer generation (contentnode.export.Export, run as the "export2" queue entry
	 * runs it) writes the bundle of the build with the folder and its page by their global ids, and the newer import
	 * (contentnode.export.Import, the "import2" queue entry) puts folder, page and template into a second database under the same ids
	 */
	@Test
	public void newerExportWritesTheFolderWithItsPage() throws Exception {
		String fileName = newerExport();
		Map<String, String> entries = new HashMap<String, String>();
		ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(new java.io.File(bundles(), fileName)));
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int r; (r = in.read(buf)) > 0;) {
				out.write(buf, 0, r);
			}
			entries.put(entry.getName(), out.toString("UTF-8"));
		}
		in.close();
		assertTrue(entries.keySet().toString(), entries.containsKey("serializedjava.bin") && entries.containsKey("bundlebuild.xml"));
		assertTrue(entries.get("containedobjects.xml"), entries.get("containedobjects.xml").contains("<globalid>" + globalIds.get("folder") + "</globalid>"));
		String pages = entries.get("page_objects.xml");
		assertTrue(entries.keySet().toString(), pages != null && pages.contains("<globalid>" + globalIds.get("page") + "</globalid>"));
		assertTrue(pages, pages.contains("table=\"template\" globalid=\"" + globalIds.get("template") + "\""));

		// the import (as the "import2" queue entry runs it) into the second node database
		Connection conn2 = prepareSecondDatabase();
		try {
			newerImport(conn2, fileName, "");
			Object page = localId(conn2, "page", globalIds.get("page"));
			assertTrue("page imported", page != null);
			assertEquals("Welcome", value(conn2, "SELECT name FROM page WHERE id = ?", page));
			assertEquals(String.valueOf(localId(conn2, "folder", globalIds.get("folder"))), value(conn2, "SELECT folder_id FROM page WHERE id = ?", page));
			assertEquals(String.valueOf(localId(conn2, "template", globalIds.get("template"))), value(conn2, "SELECT template_id FROM page WHERE id = ?", page));
			assertEquals("logo.png", value(conn2, "SELECT name FROM contentfile WHERE id = ?", localId(conn2, "contentfile", globalIds.get("file"))));
			// the template keeps its link to the folder
			assertEquals(String.valueOf(localId(conn2, "folder", globalIds.get("folder"))),
					value(conn2, "SELECT folder_id FROM template_folder WHERE template_id = ?", localId(conn2, "template", globalIds.get("template"))));
		} finally {
			conn2.close();
		}
	}

	/**
	 * The queue entries of the node copy as a user sends them: "export" (userid) writes the bundle of the build into
	 * the node path, "import" (userid, folder) brings folder, page, template and file into the second node database
	 * under their global ids and gives the page a version, which a diff of the page (as JavaParserInvoker answers
	 * action=diff) compares with the page changed since
	 */
	@Test
	public void queueEntriesExportAndImportTheBuild() throws Exception {
		bundles();
		Transaction t = db.startTransaction();
		try {
			new BundleExportQueueEntry().createQueueEntry("export", Integer.toString(buildId), "userid=1").invoke();
			t.commit();
		} finally {
			TransactionManager.setCurrentTransaction(null);
		}
		Connection conn = TestDatabase.connect();
		String fileName;
		try {
			assertEquals("0", value(conn, "SELECT statuscode FROM bundlebuild WHERE id = ?", buildId));
			fileName = value(conn, "SELECT filename FROM bundlebuild WHERE id = ?", buildId);
		} finally {
			conn.close();
		}
		Connection conn2 = prepareSecondDatabase();
		try {
			int importId = queueImport(new BundleImportQueueEntry(), conn2, fileName, "");
			assertEquals("0", value(conn2, "SELECT statuscode FROM bundlebuild b, bundleimport i WHERE b.id = i.bundlebuild_id AND i.id = ?", importId));
			Object page = localId(conn2, "page", globalIds.get("page"));
			assertEquals("Welcome", value(conn2, "SELECT name FROM page WHERE id = ?", page));
			assertEquals(String.valueOf(localId(conn2, "folder", globalIds.get("folder"))), value(conn2, "SELECT folder_id FROM page WHERE id = ?", page));
			assertEquals(String.valueOf(localId(conn2, "template", globalIds.get("template"))), value(conn2, "SELECT template_id FROM page WHERE id = ?", page));
			assertEquals("logo.png", value(conn2, "SELECT name FROM contentfile WHERE id = ?", localId(conn2, "contentfile", globalIds.get("file"))));
			// the version the import made is the older side of a diff (as JavaParserInvoker answers action=diff)
			String version = value(conn2, "SELECT nodeversiontimestamp FROM page_nodeversion WHERE id = ?", page);
			NodeDatabase.execute(conn2, "UPDATE `value` SET value_text = ? WHERE value_text = ?", "Hello again", "Hello");
			new JavaParserInvoker().init();
			String key = NodeConfigRuntimeConfiguration.getDefault().getConfigKey();
			ContentProcessor processor = new ContentNodeProcessor(key);
			Map<String, String[]> params = new HashMap<String, String[]>();
			for (String[] param : new String[][] { { "action", "diff" }, { "objType", "10007" }, { "objId", page.toString() }, { "diffTimestamp", version } }) {
				params.put(param[0], new String[] { param[1] });
			}
			processor.setSessionInfo(0, NodeConfigManager.getConfiguration(key).getDefaultPreferences());
			processor.processParams(params);
			assertEquals("Hello<ins class=\"diff\"> again</ins>", processor.render(new RenderResult()));
		} finally {
			conn2.close();
		}
	}

	/**
	 * A dry run of the newer import creates nothing; it records the objects it would import (bundleimportobject,
	 * no action yet) and finishes the import (status 0) without its date; the import run afterwards with the same id creates them
	 */
	@Test
	public void newerImportDryRunChangesNothingAndReports() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			int importId = newerImport(conn2, fileName, "dryrun=true");
			assertEquals(null, localId(conn2, "page", globalIds.get("page")));
			assertEquals("0", value(conn2, "SELECT COUNT(*) FROM page WHERE id > ?", 0));
			assertEquals("0", value(conn2, "SELECT statuscode FROM bundlebuild b, bundleimport i WHERE b.id = i.bundlebuild_id AND i.id = ?", importId));
			assertEquals("0", value(conn2, "SELECT date FROM bundleimport WHERE id = ?", importId));
			assertEquals("10007.null", value(conn2, "SELECT CONCAT(obj_type, '.', IFNULL(action, 'null')) FROM bundleimportobject WHERE bundleimport_id = ? AND CONCAT(globalprefix, '.', globalid) = ?",
					importId, globalIds.get("page")));
		} finally {
			conn2.close();
		}
	}

	/**
	 * An object changed on both sides since its import (the page, in the source and in the target) is a conflict
	 * (bundleimportconflict "modified", naming the local page); the behaviour "ignore" keeps the local page, "overwrite"
	 * takes the imported one
	 */
	@Test
	public void newerImportConflictFollowsTheBehaviour() throws Exception {
		Connection conn2 = prepareSecondDatabase();
		Connection conn = TestDatabase.connect();
		try {
			newerImport(conn2, newerExport(), "");
			Object page = localId(conn2, "page", globalIds.get("page"));
			permitImportedFolder(conn2);
			int later = (int) (System.currentTimeMillis() / 1000) + 3600;
			for (Object[] change : new Object[][] { { conn, "Changed", value(conn, "SELECT id FROM page WHERE name = ?", "Welcome") }, { conn2, "Local", page } }) {
				NodeDatabase.execute((Connection) change[0], "UPDATE page SET name = ?, edate = ? WHERE id = ?", change[1], later, change[2]);
			}
			String fileName = newerExport();

			int importId = newerImport(conn2, fileName, "conflictBehavior=ignore");
			String conflict = "SELECT CONCAT(c.reason, '.', c.reason_obj_id, '.', o.action) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.obj_type = 10007 AND o.bundleimport_id = ?";
			assertEquals("modified." + page + ".ignored", value(conn2, conflict, importId));
			assertEquals("Local", value(conn2, "SELECT name FROM page WHERE id = ?", page));

			importId = newerImport(conn2, fileName, "conflictBehavior=overwrite");
			assertEquals("modified." + page + ".replaced", value(conn2, conflict, importId));
			assertEquals("Changed", value(conn2, "SELECT name FROM page WHERE id = ?", page));
			// the folder imported again stays where the first import put it
			assertEquals(String.valueOf(targetFolder), value(conn2, "SELECT mother FROM folder WHERE id = ?", localId(conn2, "folder", globalIds.get("folder"))));
		} finally {
			conn.close();
			conn2.close();
		}
	}

	/**
	 * The dry run of an import that has run compares the local objects with the import before it, as the import's own
	 * run did: the page changed locally between the two imports is modified again
	 */
	@Test
	public void newerImportRunAgainComparesWithTheImportBefore() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			newerImport(conn2, fileName, "");
			Object page = localId(conn2, "page", globalIds.get("page"));
			permitImportedFolder(conn2);
			// the first import an hour ago, the local change of the page half an hour ago
			NodeDatabase.execute(conn2, "UPDATE bundleimport SET date = date - 3600");
			NodeDatabase.execute(conn2, "UPDATE page SET name = ?, edate = ? WHERE id = ?", "Local", (int) (System.currentTimeMillis() / 1000) - 1800, page);
			int importId = newerImport(conn2, fileName, "conflictBehavior=ignore");
			String conflict = "SELECT CONCAT(c.reason, '.', c.reason_obj_id, '.', o.action) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.obj_type = 10007 AND o.bundleimport_id = ?";
			assertEquals("modified." + page + ".ignored", value(conn2, conflict, importId));

			runImport(new BundleImport2QueueEntry(), importId, "dryrun=true");
			assertEquals("modified." + page + ".ignored", value(conn2, conflict, importId));
		} finally {
			conn2.close();
		}
	}

	/**
	 * A bundle file that is no zip: the import fails (its status 2 on the build), nothing is imported
	 */
	@Test
	public void newerImportOfNoZipIsReported() throws Exception {
		Connection conn2 = prepareSecondDatabase();
		try {
			bundles().mkdirs();
			FileOutputStream out = new FileOutputStream(new java.io.File(bundles(), "nozip.zip"));
			out.write("this is no zip".getBytes("UTF-8"));
			out.close();
			int importId = newerImport(conn2, "nozip.zip", "");
			assertEquals("2", value(conn2, "SELECT statuscode FROM bundlebuild b, bundleimport i WHERE b.id = i.bundlebuild_id AND i.id = ?", importId));
			assertEquals("0", value(conn2, "SELECT COUNT(*) FROM bundleimportobject WHERE bundleimport_id = ?", importId));
		} finally {
			conn2.close();
		}
	}

	@Test
	public void exportWritesBundleWithGlobalIds() throws Exception {
		ExportController controller = export(false);

		java.io.File zip = new java.io.File(outPath, controller.getFileName());
		assertTrue(zip.isFile());
		Map<String, byte[]> entries = new HashMap<String, byte[]>();
		ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip));
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int r; (r = in.read(buf)) > 0;) {
				out.write(buf, 0, r);
			}
			entries.put(entry.getName(), out.toByteArray());
		}
		in.close();

		// the build names the folder; the objects files hold what belongs to it and what it uses
		String contained = new String(entries.get("containedobjects.xml"), "UTF-8");
		assertTrue(contained, contained.contains("<table>folder</table><globalid>" + globalIds.get("folder") + "</globalid>"));
		assertTrue(new String(entries.get("bundlebuild.xml"), "UTF-8").contains("<name>page</name>"));
		String pages = new String(entries.get("page_objects.xml"), "UTF-8");
		assertTrue(pages, pages.contains("<globalid>" + globalIds.get("page") + "</globalid>"));
		assertTrue(pages, pages.contains("<reference name=\"template_id\" table=\"template\" ttype=\"10006\" globalid=\"" + globalIds.get("template") + "\"/>"));
		// the parent of the folder is referenced, not exported
		String folders = new String(entries.get("folder_objects.xml"), "UTF-8");
		assertTrue(folders, folders.contains("<reference name=\"mother\" table=\"folder\" ttype=\"10002\" globalid=\"" + globalIds.get("root") + "\"/>"));
		assertFalse(folders, folders.contains("<globalid>" + globalIds.get("root") + "</globalid>"));

		// the inspector lists the global ids of the exported objects
		java.io.File bin = new java.io.File(outPath, "serializedjava.bin");
		FileOutputStream binOut = new FileOutputStream(bin);
		binOut.write(entries.get("serializedjava.bin"));
		binOut.close();
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ExportedObjectInspector.main(new String[] { bin.getAbsolutePath() });
		} finally {
			System.setOut(stdout);
		}
		String listing = printed.toString("UTF-8");
		for (String name : new String[] { "folder", "page", "template", "file", "construct" }) {
			assertTrue(name + " in " + listing, listing.contains(globalIds.get(name) + "\n"));
		}
		assertFalse(listing, listing.contains(globalIds.get("root") + "\n"));
		assertFalse(listing, listing.contains("duplicate"));

		Connection conn = TestDatabase.connect();
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT statuscode, filename FROM bundlebuild WHERE id = " + buildId);
			rs.next();
			assertEquals(0, rs.getInt(1));
			assertEquals(controller.getFileName(), rs.getString(2));
		} finally {
			conn.close();
		}
	}

	@Test
	public void missingObjectFailsTheBuild() throws Exception {
		Connection conn = TestDatabase.connect();
		try {
			NodeDatabase.execute(conn, "INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id) SELECT bundle_id, id, ?, ? FROM bundlebuild WHERE id = ?", 10007, 999999, buildId);
		} finally {
			conn.close();
		}
		Properties props = new Properties();
		props.setProperty("build", Integer.toString(buildId));
		props.setProperty("outpath", outPath.getAbsolutePath());
		StructureCopy copy = new StructureCopy(CONFIG, new ExportController(), URL, "com.mysql.jdbc.Driver", TestDatabase.USER, TestDatabase.PASSWORD, props);
		copy.startCopy();
		try {
			copy.getObjectStructure(false);
			org.junit.Assert.fail("the page does not exist");
		} catch (com.elbedor.lib.cmd.dbcopy.StructureCopyException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("page/999999"));
			copy.handleErrors(e);
		}
		conn = TestDatabase.connect();
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT statuscode, filename FROM bundlebuild WHERE id = " + buildId);
			rs.next();
			assertEquals(2, rs.getInt(1));
			assertEquals("", rs.getString(2));
		} finally {
			conn.close();
		}
		assertEquals(0, outPath.list().length);
	}

	@Test
	public void dryRunWritesNothing() throws Exception {
		ExportController controller = export(true);

		assertEquals(null, controller.getFileName());
		assertEquals(0, outPath.list().length);
	}

	/**
	 * Into a node database set up by JavaParserInvoker (its insert triggers): each object the newer import brings in
	 * has one global id, the one of the bundle
	 */
	@Test
	public void newerImportGivesEachObjectOneGlobalId() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			new JavaParserInvoker().init();
			newerImport(conn2, fileName, "");
			for (String[] object : new String[][] { { "folder", "folder" }, { "page", "page" }, { "template", "template" }, { "contentfile", "file" } }) {
				Object id = localId(conn2, object[0], globalIds.get(object[1]));
				assertEquals(object[0], "1", value(conn2, "SELECT COUNT(*) FROM mappedglobalid WHERE tablename = ? AND localid = ? AND localid2 IS NULL", object[0], id));
			}
			assertEquals("0", value(conn2, "SELECT COUNT(*) FROM (SELECT tablename, localid FROM mappedglobalid WHERE localid > 0 AND localid2 IS NULL GROUP BY tablename, localid HAVING COUNT(*) > 1) twice"));
		} finally {
			conn2.close();
		}
	}

	/**
	 * Into a node database set up by JavaParserInvoker: after the newer import and its re-import (conflict behaviour
	 * ignore) the text of the page changed locally (the value of its content tag) makes the page modified for the
	 * dry run of the next import
	 */
	@Test
	public void newerImportSeesLocalValueChange() throws Exception {
		String fileName = newerExport();
		Connection conn2 = prepareSecondDatabase();
		try {
			new JavaParserInvoker().init();
			newerImport(conn2, fileName, "");
			permitImportedFolder(conn2);
			newerImport(conn2, fileName, "conflictBehavior=ignore");
			// the two imports (and what they wrote) an hour ago
			NodeDatabase.execute(conn2, "UPDATE bundleimport SET date = date - 3600");
			NodeDatabase.execute(conn2, "UPDATE udate SET udate = udate - 3600");
			NodeDatabase.execute(conn2, "UPDATE `value` SET value_text = ? WHERE value_text = ?", "Local", "Hello");
			int dryRun = newerImport(conn2, fileName, "dryrun=true");
			assertEquals("10007." + localId(conn2, "page", globalIds.get("page")) + ".modified", value(conn2, "SELECT GROUP_CONCAT(DISTINCT CONCAT(c.reason_obj_type, '.', c.reason_obj_id, '.', c.reason)) FROM bundleimportconflict c, bundleimportobject o WHERE c.bundleimportobject_id = o.id AND o.bundleimport_id = ?", dryRun));
		} finally {
			conn2.close();
		}
	}
}
