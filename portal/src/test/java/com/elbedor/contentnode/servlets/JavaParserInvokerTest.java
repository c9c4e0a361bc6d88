package com.elbedor.contentnode.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.portalnode.PortalTestServer;

/**
 * JavaParserInvoker as the web application registers it (/Invoker.do), with the shipped node configuration
 * pointing at the test database: its init checks the node database (udate triggers of the node-copy tables) and
 * resumes the pending fix of the page versions, a request without a licence gets the licence answer, the licence
 * check itself is answered in the CM/2 format.
 */
public class JavaParserInvokerTest {

	private static PortalTestServer portal;

	private static Object pageId;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(NodeDatabase.tables());
		portal = PortalTestServer.start(null);
		// a page without version, and the marker that asks the next start to fix the page versions
		String key = new File(portal.configuration, "contentnode.properties").toURI().toURL().toString();

		NodeConfigManager.loadConfigurationFromURL(key);
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		Page page = t.createObject(Page.class);

		page.setName("Unversioned");
		page.save();
		pageId = page.getId();
		t.commit();
		try (Connection conn = TestDatabase.connect()) {
			conn.createStatement().executeUpdate("DELETE FROM nodeversion");
			conn.createStatement().executeUpdate("INSERT INTO nodesetup (name, intvalue) VALUES ('fixpageversions', 0)");
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		TestDatabase.prepare(NodeDatabase.tables());
	}

	@Test
	public void requestWithoutLicenceGetsTheLicenceAnswerAfterInit() throws Exception {
		assertTrue(portal.get("/Invoker.do?contentid=10007.1", 403).contains("No valid license."));

		try (Connection conn = TestDatabase.connect()) {
			// the udate triggers of the node-copy tables
			ResultSet res = conn.createStatement().executeQuery("SELECT intvalue FROM nodesetup WHERE name = 'triggerversion'");

			assertTrue(res.next());
			assertEquals(9, res.getInt(1));
			res = conn.createStatement().executeQuery("SHOW TRIGGERS LIKE 'page'");
			int triggers = 0;

			while (res.next()) {
				triggers++;
			}
			assertEquals(3, triggers);
			// the value table (its name a keyword of MariaDB) gets its triggers too
			res = conn.createStatement().executeQuery("SHOW TRIGGERS LIKE 'value'");
			triggers = 0;
			while (res.next()) {
				triggers++;
			}
			assertEquals(3, triggers);
			// the page versions fixed, the marker gone
			res = conn.createStatement().executeQuery("SELECT o_id, nodeversion FROM nodeversion WHERE o_type = 10007");
			assertTrue(res.next());
			assertEquals(pageId, res.getInt(1));
			assertEquals("0.1", res.getString(2));
			assertFalse(res.next());
			assertFalse(conn.createStatement().executeQuery("SELECT * FROM nodesetup WHERE name = 'fixpageversions'").next());
		}
	}

	/**
	 * An object saved once the servlet has set up the node database (its insert triggers) has one global id
	 */
	@Test
	public void objectSavedAfterInitHasOneGlobalId() throws Exception {
		portal.get("/Invoker.do?action=licenseCheck", 200);
		Transaction t = ContentNodeFactory.getInstance(new File(portal.configuration, "contentnode.properties").toURI().toURL().toString()).startTransaction(true);
		Folder folder = t.createObject(Folder.class);

		folder.setName("News");
		folder.save();
		Value value = t.createObject(Value.class);

		value.setValueText("Hello");
		value.save();
		t.commit();
		try (Connection conn = TestDatabase.connect()) {
			ResultSet res = conn.createStatement().executeQuery("SELECT COUNT(*) FROM mappedglobalid WHERE tablename = 'folder' AND localid = " + folder.getId());

			res.next();
			assertEquals(1, res.getInt(1));
			// a value too, under the table name the object model and the node-copy import look it up by
			res = conn.createStatement().executeQuery("SELECT tablename FROM mappedglobalid WHERE tablename LIKE '%value%' AND localid = " + value.getId());
			assertTrue(res.next());
			assertEquals("value", res.getString(1));
			assertFalse(res.next());
		}
	}

	@Test
	public void licenceCheckIsAnswered() throws Exception {
		assertEquals("CM/2 ERROR\np;license;invalid\n\n", portal.get("/Invoker.do?action=licenseCheck", 200).replace("\r\n", "\n"));
	}
}
