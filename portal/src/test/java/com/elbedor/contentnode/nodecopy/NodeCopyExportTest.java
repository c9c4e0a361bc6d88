package com.elbedor.contentnode.nodecopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.datasource.TestDatabase;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The node-copy export of a bundle build naming a folder (with a page, its template and a file), run
 * as the export queue entry runs it: the StructureCopy on the shipped node-copy configuration with an
 * ExportController writes the bundle zip; ExportedObjectInspector lists the global ids of its objects.
 */
public class NodeCopyExportTest {

	private static final String CONFIG = "com/elbedor/contentnode/nodecopy.xml";

	private static final String URL = "jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME;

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
		Page page = t.createObject(Page.class);
		page.setName("Welcome");
		page.setFilename("welcome.html");
		page.setFolderId(folder.getId());
		page.setTemplateId(template.getId());
		ContentTag tag = t.createObject(ContentTag.class);
		tag.setName("content");
		tag.setConstructId(construct.getId());
		Value value = t.createObject(Value.class);
		value.setPartId(part.getId());
		value.setValueText("Hello");
		tag.getValues().add(value);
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

		Connection conn = connect();
		try {
			Statement st = conn.createStatement();
			// the function the content-management servlet installs for new global ids
			st.executeUpdate("DROP FUNCTION IF EXISTS generateMappedGlobalId");
			st.executeUpdate("CREATE FUNCTION generateMappedGlobalId () RETURNS int \nBEGIN\nupdate mappedglobalidsequence set id = LAST_INSERT_ID(id+1);return LAST_INSERT_ID();\nEND\n");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO bundle (name) VALUES (?)", Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, "news");
			ps.executeUpdate();
			int bundleId = key(ps);
			ps = conn.prepareStatement("INSERT INTO bundlebuild (bundle_id, date) VALUES (?, ?)", Statement.RETURN_GENERATED_KEYS);
			ps.setInt(1, bundleId);
			ps.setInt(2, (int) (System.currentTimeMillis() / 1000));
			ps.executeUpdate();
			buildId = key(ps);
			ps = conn.prepareStatement("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id) VALUES (?, ?, ?, ?)");
			ps.setInt(1, bundleId);
			ps.setInt(2, buildId);
			ps.setInt(3, 10002);
			ps.setObject(4, folderId);
			ps.executeUpdate();
		} finally {
			conn.close();
		}
		outPath = Files.createTempDirectory("bundles").toFile();
	}

	@After
	public void tearDown() throws Exception {
		db.close();
	}

	private static Connection connect() throws Exception {
		return DriverManager.getConnection(URL, TestDatabase.USER, TestDatabase.PASSWORD);
	}

	private static int key(PreparedStatement ps) throws Exception {
		ResultSet rs = ps.getGeneratedKeys();
		rs.next();
		return rs.getInt(1);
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

		Connection conn = connect();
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
		Connection conn = connect();
		try {
			PreparedStatement ps = conn.prepareStatement("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id) SELECT bundle_id, id, ?, ? FROM bundlebuild WHERE id = ?");
			ps.setInt(1, 10007);
			ps.setInt(2, 999999);
			ps.setInt(3, buildId);
			ps.executeUpdate();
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
		conn = connect();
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
}
