/*
 * Starts an in-memory UnboundID directory with base dc=example,dc=com, an admin bind credential,
 * and three inetOrgPerson entries under ou=people. A handler records every access log message the
 * server writes. createDatasource loads a datasource section with an ldap handle "dir" for the
 * given port and password, plus a datasource "people" with base DN and filter, then takes "people"
 * from the connector factory. The tests filter entries with rule trees, expect
 * DatasourceNotAvailableException for a stopped server or a wrong password, and compare CONNECT
 * and DISCONNECT messages to check that the connection of a failed bind gets closed.
 */
package com.elbedor.lib.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * An LDAP datasource configured like in the portal configuration, on an in-memory directory.
 */
public class LDAPDatasourceTest {

	/**
	 * A new server is started for each test and shut down in tearDown.
	 */
	private InMemoryDirectoryServer server;

	/** messages of the directory's access log (connects and disconnects of its clients) */
	private final List<String> access = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void setUp() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Port 0 lets the system pick a free loopback port, which tests read back with
		// getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("test", InetAddress.getLoopbackAddress(), 0, null));
		config.addAdditionalBindCredentials("cn=admin,dc=example,dc=com", "secret");
		// The server calls publish from its own threads, which is why the list it fills is
		// synchronized.
		config.setAccessLogHandler(new Handler() {
			public void publish(LogRecord record) {
				access.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		server.add("dn: ou=people,dc=example,dc=com", "objectClass: top", "objectClass: organizationalUnit", "ou: people");
		// Two of the three people share the surname Smith, which the sorted query relies on.
		for (String[] person : new String[][] { { "jdoe", "John Doe", "Doe" }, { "asmith", "Anna Smith", "Smith" },
				{ "bsmith", "Bob Smith", "Smith" } }) {
			server.add("dn: uid=" + person[0] + ",ou=people,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: " + person[0], "cn: "
					+ person[1], "sn: " + person[2]);
		}
		// Clients can only connect once the server listens.
		server.startListening();
	}

	@After
	public void tearDown() {
		PortalConnectorFactory.destroy();
		server.shutDown(true);
	}

	private Datasource createDatasource(int port) throws Exception {
		return createDatasource(port, "secret");
	}

	private Datasource createDatasource(int port, String password) throws Exception {
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection("<datasource-section><datasource-handles>"
				+ "<datasource-handle id=\"dir\" typeid=\"ldap\"><parameter name=\"host\">127.0.0.1</parameter><parameter name=\"port\">" + port
				+ "</parameter><parameter name=\"binddn\">cn=admin,dc=example,dc=com</parameter><parameter name=\"password\">" + password + "</parameter>"
				+ "</datasource-handle></datasource-handles><datasources><datasource id=\"people\" typeid=\"ldap\">"
				+ "<parameter name=\"basedn\">ou=people,dc=example,dc=com</parameter><parameter name=\"filter\">(objectClass=inetOrgPerson)</parameter>"
				+ "<handles><handle>dir</handle></handles></datasource></datasources></datasource-section>"));
		return PortalConnectorFactory.createDatasource("people");
	}

	@Test
	public void ruleAnsweredFromDirectory() throws Exception {
		Datasource ds = createDatasource(server.getListenPort());

		// as the LDAP authentication finds a user
		DefaultRuleTree rule = new DefaultRuleTree();
		Map<String, Object> login = new HashMap<String, Object>();
		login.put("name", "asmith");
		rule.addResolver("login", login);
		rule.parse("object.uid == login.name");
		ds.setRuleTree(rule);
		// The result follows the rule tree set on the datasource: only asmith matches login.name.
		Collection result = ds.getResult();
		assertEquals(1, result.size());
		LDAPDatasourceRow row = (LDAPDatasourceRow) result.iterator().next();
		assertEquals("Anna Smith", row.getString("cn"));
		// The entry's DN is part of the row's map under "dn".
		assertEquals("uid=asmith,ou=people,dc=example,dc=com", row.getMap().get("dn"));

		// as the LDAP module lists entries, sorted
		rule.parse("object.sn == \"Smith\"");
		// Parsing into the same rule tree changes the datasource's query without calling
		// setRuleTree again. Sorting cn descending puts "Bob Smith" before "Anna Smith", so row 0
		// is bsmith, and a count of 0 still returns both rows.
		LDAPDatasourceRecordSet rs = (LDAPDatasourceRecordSet) ds.getResult(0, 0, "cn", Datasource.SORTORDER_DESC);
		assertEquals(2, rs.size());
		assertEquals("bsmith", rs.getRow(0).getString("uid"));
	}

	@Test
	public void unreachableDirectory() throws Exception {
		// The port is saved before shutdown, so the datasource points at a port where nothing
		// listens.
		int port = server.getListenPort();
		server.shutDown(true);
		try {
			createDatasource(port).getResult();
			fail("unreachable directory read");
		} catch (DatasourceNotAvailableException e) {
		}
	}

	@Test
	public void failedBindClosesTheConnection() throws Exception {
		try {
			createDatasource(server.getListenPort(), "wrong").getResult();
			fail("directory read with a wrong password");
		} catch (DatasourceNotAvailableException e) {
		}
		// the directory sees the connection closed (it is not left open until the garbage collector finds it)
		long end = System.currentTimeMillis() + 5000;
		while (count(" DISCONNECT ") < count(" CONNECT ") && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// On failure, the assertion message shows the whole access log.
		assertEquals(access.toString(), count(" CONNECT "), count(" DISCONNECT "));
	}

	/**
	 * Iterating a synchronized list needs the lock held. The spaces around the event matter: "
	 * CONNECT " does not match "DISCONNECT", because the letters before "CONNECT" are "DIS", not a
	 * space.
	 */
	private int count(String event) {
		int n = 0;
		synchronized (access) {
			for (String message : access) {
				n += message.contains(event) ? 1 : 0;
			}
		}
		return n;
	}
}
