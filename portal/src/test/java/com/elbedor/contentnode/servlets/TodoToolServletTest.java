/*
 * Runs the to-do tool servlet on a started portal against a seeded test database and checks its
 * effects by reading the datasource's content map directly. The class setup empties the content
 * repository tables and the content-management tables, creates the latter from the shipped schema,
 * seeds one user, two nested groups and a node in a content group, then starts the portal and
 * opens a writeable datasource on the same database. The sync helper triggers replication and
 * polls until it has finished, so tests that depend on replicated users call it first. Each query
 * helper reads the database state fresh, with no caching between calls.
 */
package com.elbedor.contentnode.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The to-do tool as the web application serves it (TodoToolServlet in web.xml, the shipped portal configuration
 * on the test database): its access control, the replication of the content-management users (exec=sync) and
 * to-dos stored in the datasource "todo".
 */
public class TodoToolServletTest {

	/**
	 * Tables created from nodedb.sql and emptied before the run; every other statement of that
	 * schema is skipped.
	 */
	private static final String[] CN_TABLES = { "systemuser", "usergroup", "user_group", "node", "contentgroup", "node_contentgroup" };

	private static PortalTestServer portal;

	private static WriteableDatasource todo;

	@BeforeClass
	public static void start() throws Exception {
		// Repository tables without prefix come first, then the content-management tables, all
		// emptied together by one prepare call.
		List<String> tables = new ArrayList<String>();
		for (String table : TestDatabase.contentRepositoryTables("")) {
			tables.add(table);
		}
		for (String table : CN_TABLES) {
			tables.add(table);
		}
		TestDatabase.prepare(tables.toArray(new String[tables.size()]));

		// the content-management tables (schema nodedb.sql) with a user in a group below another, a node in a content group
		try (Connection conn = TestDatabase.connect(); Statement stmt = conn.createStatement()) {
			// The delimiter \A matches only at the start of input, so next() returns the whole
			// schema resource as one string.
			String schema = new Scanner(TodoToolServletTest.class.getResourceAsStream("/com/elbedor/contentnode/nodedb.sql"), "UTF-8").useDelimiter("\\A").next();
			// Comment lines are blanked first, so a comment ending in a semicolon cannot split a
			// statement; statements are then cut at a semicolon followed by whitespace up to a
			// line end.
			for (String statement : schema.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
				for (String table : CN_TABLES) {
					// A statement runs only if it creates one of the listed tables, so inserts,
					// indexes and other tables in the schema are never executed.
					if (statement.trim().startsWith("CREATE TABLE IF NOT EXISTS " + table + " (")) {
						stmt.executeUpdate(statement);
					}
				}
			}
			// Group 6 has mother 5, which the sync test expects to see as the parent of the
			// replicated group.
			stmt.executeUpdate("INSERT INTO usergroup (id, name, mother, description) VALUES (5, 'Editors', 0, 'all editors'), (6, 'Authors', 5, 'some')");
			stmt.executeUpdate("INSERT INTO systemuser (id, firstname, lastname, login, email, active) VALUES (7, 'John', 'Doe', 'jdoe', 'jdoe@localhost', 1)");
			// Puts user 7 into group 6, the group whose content id must appear in the replicated
			// user's groups.
			stmt.executeUpdate("INSERT INTO user_group (user_id, usergroup_id) VALUES (7, 6)");
			stmt.executeUpdate("INSERT INTO node (id) VALUES (3)");
			stmt.executeUpdate("INSERT INTO contentgroup (id, name, code) VALUES (2, 'English', 'en')");
			stmt.executeUpdate("INSERT INTO node_contentgroup (node_id, contentgroup_id) VALUES (3, 2)");
		}
		// The servlet is started only after the seed rows exist, so its first sync sees them.
		portal = PortalTestServer.start(null);

		Map<String, String> handle = new HashMap<String, String>();
		handle.put("type", "mysql");
		handle.put("host", TestDatabase.HOST);
		handle.put("port", TestDatabase.PORT);
		handle.put("database", TestDatabase.NAME);
		handle.put("username", TestDatabase.USER);
		handle.put("passwd", TestDatabase.PASSWORD);
		handle.put("autorepair", "true");
		// Reads the same database the servlet writes, so objects() can resolve whatever the
		// replication stored.
		todo = PortalConnectorFactory.createWriteableDatasource(handle);
	}

	@AfterClass
	public static void stop() throws Exception {
		// If setup failed before the portal was assigned, stop must not throw over the original
		// failure.
		if (portal != null) {
			portal.stop();
		}
	}

	/**
	 * the objects of a type in the datasource "todo"
	 */
	private static List<Resolvable> objects(int objType) throws Exception {
		// Ordered by obj_id, so index 0 is the lowest id of that type, not the first by name.
		List<Resolvable> objects = new ArrayList<Resolvable>();
		try (Connection conn = TestDatabase.connect(); PreparedStatement pst = conn.prepareStatement("SELECT contentid FROM contentmap WHERE obj_type = ? ORDER BY obj_id")) {
			pst.setInt(1, objType);
			ResultSet res = pst.executeQuery();
			while (res.next()) {
				objects.add(PortalConnectorFactory.getContentObject(res.getString(1), todo));
			}
		}
		return objects;
	}

	/**
	 * run the replication and wait until it stored the node (its last objects); the replicated user
	 */
	private static Resolvable sync() throws Exception {
		// Whole seconds, matching the precision of updatetimestamp that the loop compares against.
		int start = (int) (System.currentTimeMillis() / 1000);
		// The servlet answers an empty body; the replication itself is only observed through the
		// polling below.
		assertEquals("", portal.get("/todotool?exec=sync", 200));
		for (int i = 0; i < 100; i++) {
			List<Resolvable> nodes = objects(1012);
			// Done when the first node object has been written during this run (timestamp not
			// before start) and already carries its content groups.
			if (!nodes.isEmpty() && ((Number) nodes.get(0).get("updatetimestamp")).intValue() >= start && nodes.get(0).get("contentgroups") != null) {
				return objects(1001).get(0);
			}
			// 100 tries at 100 ms allow roughly ten seconds before failing.
			Thread.sleep(100);
		}
		throw new AssertionError("nothing replicated");
	}

	@Test
	public void otherHostsAreRefused() throws Exception {
		// a request from 127.0.0.2, which the shipped access control does not allow
		URL url = new URL(portal.base + "/todotool?exec=sync");
		try (Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), url.getPort(), InetAddress.getByName("127.0.0.2"), 0)) {
			OutputStream out = socket.getOutputStream();
			// HTTP/1.0 makes the server close the connection after answering, which lets the
			// Scanner below read to the end of the stream.
			out.write(("GET " + url.getFile() + " HTTP/1.0\r\nHost: localhost\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
			InputStream in = socket.getInputStream();
			String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(answer, answer.startsWith("HTTP/1.1 403"));
		}
	}

	@Test
	public void syncReplicatesUsersGroupsNodesAndContentGroups() throws Exception {
		Resolvable user = sync();
		assertEquals("7", String.valueOf(user.get("userid")));
		assertEquals("Doe John", user.get("name"));
		assertEquals("jdoe", user.get("login"));
		assertEquals("jdoe@localhost", user.get("email"));

		List<Resolvable> groups = objects(1009);
		assertEquals(2, groups.size());
		// The groups come back in id order, so Editors is picked by name and Authors is whichever
		// remains.
		Resolvable editors = groups.get(0).get("name").equals("Editors") ? groups.get(0) : groups.get(1);
		Resolvable authors = editors == groups.get(0) ? groups.get(1) : groups.get(0);
		assertEquals("Authors", authors.get("name"));
		// The replicated parent holds the content id of the group whose row was the mother of
		// group 6.
		assertEquals(editors.get("contentid"), String.valueOf(authors.get("parent")));
		// The user's groups value is compared as a string, so this only checks that it contains
		// the Authors content id.
		assertTrue(String.valueOf(user.get("groups")), String.valueOf(user.get("groups")).contains(String.valueOf(authors.get("contentid"))));

		List<Resolvable> contentgroups = objects(1013);
		assertEquals(1, contentgroups.size());
		assertEquals("en", contentgroups.get(0).get("code"));
		List<Resolvable> nodes = objects(1012);
		assertEquals(1, nodes.size());
		assertEquals("3", String.valueOf(nodes.get(0).get("nodeid")));
		assertNotNull(nodes.get(0).get("contentgroups"));

		// a second run updates the objects instead of adding others
		Thread.sleep(1000);
		sync();
		assertEquals(1, objects(1001).size());
		assertEquals(2, objects(1009).size());
	}

	@Test
	public void todoRequestStoresTheTodoAndItsHistory() throws Exception {
		Resolvable user = sync();

		// Posts a publish to-do for user 7; the answer body is empty, and the effect is read from
		// the datasource.
		assertEquals("", portal.get("/todotool?systemuserids=7&creator=7&type=publish&subject=Publish&description=Please+publish&references=10007.4", 200));
		List<Resolvable> todos = objects(1005);
		assertEquals(1, todos.size());
		Resolvable todo = todos.get(0);
		assertEquals("Publish", todo.get("subject"));
		assertEquals("Please publish", todo.get("description"));
		assertEquals("open", todo.get("status"));
		assertEquals("1010.1", String.valueOf(todo.get("type")));
		// The creator is stored as the replicated user's content id, not the login id 7 sent in
		// the request.
		assertEquals(user.get("contentid"), String.valueOf(todo.get("creator")));
		assertTrue(String.valueOf(todo.get("receiver")).contains(String.valueOf(user.get("contentid"))));
		List<Resolvable> history = objects(1011);
		assertEquals(1, history.size());
		assertEquals("open", history.get(0).get("status"));

		// an unknown type stores nothing, nor does a request without systemuserids
		assertEquals("", portal.get("/todotool?systemuserids=7&creator=7&type=other&subject=S&description=D&references=R", 200));
		assertEquals("", portal.get("/todotool?creator=7&type=publish&subject=S&description=D&references=R", 200));
		assertEquals(1, objects(1005).size());
	}
}
