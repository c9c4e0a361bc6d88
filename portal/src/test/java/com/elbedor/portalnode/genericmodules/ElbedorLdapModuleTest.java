/*
 * Builds an UnboundID in-memory directory under dc=example,dc=com with three application entries
 * and starts it on a free loopback port. The portal starts with a page holding an ldap module that
 * names CRM and HRS joined by ^. Its configuration's port parameter 10389 is replaced by the
 * directory's real port. The test checks that the two named applications appear as links, in that
 * order, and that the third does not.
 */
package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * The LDAP module on a page lists the applications it names from the shipped datasource ldapds, pointed at an
 * in-memory directory on this machine.
 */
public class ElbedorLdapModuleTest {

	private static InMemoryDirectoryServer directory;

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("test", InetAddress.getLoopbackAddress(), 0, null));
		// The directory also accepts a bind as this admin DN with the given password.
		config.addAdditionalBindCredentials("cn=admin,dc=example,dc=com", "secret");
		// the applications' attributes are of no standard schema
		config.setSchema(null);
		directory = new InMemoryDirectoryServer(config);
		directory.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		directory.add("dn: ou=applications,dc=example,dc=com", "objectClass: top", "objectClass: organizationalUnit", "ou: applications");
		for (String[] app : new String[][] { { "CRM", "Customers", "http://crm.example.com/" }, { "HRS", "Staff", "http://hr.example.com/" },
				{ "WIK", "Wiki", "http://wiki.example.com/" } }) {
			// Each entry's RDN is its cnapatappid, placed under ou=applications.
			directory.add("dn: cnapatappid=" + app[0] + ",ou=applications,dc=example,dc=com", "objectClass: top", "cnapatappid: " + app[0],
					"cnapatappname: " + app[1], "cnapatappurl: " + app[2]);
		}
		// The entries go in before listening starts; getListenPort has the chosen port only after
		// this call.
		directory.startListening();
		// The third argument replaces the second in the portal's configuration, which moves ldapds
		// from 10389 to the directory's port.
		portal = PortalTestServer.start("<pnode id=\"apps\" type=\"Portal.Node/ldap\"><parameter name=\"applications\">CRM^HRS</parameter></pnode>"
				+ "<pbox id=\"main\"><moduleid>apps</moduleid><windowstate>normal</windowstate></pbox>", "<parameter name=\"port\">10389</parameter>",
				"<parameter name=\"port\">" + directory.getListenPort() + "</parameter>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		// true also closes connections that are still open.
		directory.shutDown(true);
	}

	@Test
	public void listsTheNamedApplicationsOfTheDirectory() throws Exception {
		String page = portal.get("/page/", 200);

		// The two items must be adjacent and follow the heading, in the order CRM, HRS given in
		// the parameter.
		assertTrue(page, page.contains("<h2>Applications</h2><li class=\"app\"><a href=\"http://crm.example.com/\">Customers</a></li>"
				+ "<li class=\"app\"><a href=\"http://hr.example.com/\">Staff</a></li>"));
		// WIK is in the directory but not in the module's list, so its name Wiki must not appear.
		assertTrue(page, !page.contains("Wiki"));
	}
}
