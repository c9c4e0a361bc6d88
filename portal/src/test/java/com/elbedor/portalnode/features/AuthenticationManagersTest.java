package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * The other authentication managers, each the default one of the portal configuration's authentication-section:
 * LDAP (an in-memory directory on 127.0.0.1), the container's remote user, SiteMinder's request headers, SQL (a profile
 * object in the test database).
 */
public class AuthenticationManagersTest {

	private static final String PAGE = "<pnode id=\"login\" type=\"Portal.Node/login\"></pnode>";

	private PortalTestServer portal;

	private InMemoryDirectoryServer directory;

	@After
	public void stop() throws Exception {
		if (portal != null) {
			portal.stop();
		}
		if (directory != null) {
			directory.shutDown(true);
		}
	}

	/**
	 * The portal configuration with the given authentication as the default one and for anonymous visitors
	 */
	private static String authentication(String portalXml, String className, String parameters, String datasources) {
		String section = "<authentication-section><authentication-descriptor default=\"auth\"><authentication id=\"auth\"><Description>test</Description>"
				+ "<class-name>" + className + "</class-name><parameters>" + parameters + "</parameters></authentication></authentication-descriptor>"
				+ "<anonymous-user><domain name=\"*\"><anonymous id=\"auth\"></anonymous></domain></anonymous-user></authentication-section>";

		portalXml = portalXml.substring(0, portalXml.indexOf("<authentication-section>")) + section
				+ portalXml.substring(portalXml.indexOf("</authentication-section>") + "</authentication-section>".length());
		if (datasources != null) {
			portalXml = portalXml.replace("</datasource-handles>", datasources.substring(0, datasources.indexOf("</datasource-handles>")) + "</datasource-handles>")
					.replace("</datasources>", datasources.substring(datasources.indexOf("</datasource-handles>") + "</datasource-handles>".length()) + "</datasources>");
		}
		return portalXml;
	}

	private static String user(String page) {
		Matcher m = Pattern.compile("Logged in as ([^<]*)</p>").matcher(page);

		return m.find() ? m.group(1) : null;
	}

	@Test
	public void ldapUserBindsWithPassword() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");

		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("test", InetAddress.getLoopbackAddress(), 0, null));
		config.addAdditionalBindCredentials("cn=admin,dc=example,dc=com", "secret");
		directory = new InMemoryDirectoryServer(config);
		directory.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		directory.add("dn: ou=people,dc=example,dc=com", "objectClass: top", "objectClass: organizationalUnit", "ou: people");
		directory.add("dn: uid=asmith,ou=people,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: asmith", "cn: Anna Smith", "sn: Smith",
				"userPassword: anna-pw");
		directory.startListening();
		int port = directory.getListenPort();

		portal = PortalTestServer.start(PAGE, xml -> authentication(xml, "com.elbedor.portalnode.auth.manager.LDAPAuthenticationManager",
				"<parameter id=\"ldapDatasourceName\">people</parameter><parameter id=\"ldapHost\">127.0.0.1</parameter>"
						+ "<parameter id=\"ldapPort\">" + port + "</parameter><parameter id=\"userDNAttribute\">uid</parameter>",
				"<datasource-handle id=\"dir\" typeid=\"ldap\"><parameter name=\"host\">127.0.0.1</parameter><parameter name=\"port\">" + port
						+ "</parameter><parameter name=\"binddn\">cn=admin,dc=example,dc=com</parameter><parameter name=\"password\">secret</parameter>"
						+ "</datasource-handle></datasource-handles><datasource id=\"people\" typeid=\"ldap\">"
						+ "<parameter name=\"basedn\">ou=people,dc=example,dc=com</parameter><handles><handle>dir</handle></handles></datasource>"),
				null);
		assertNull(user(portal.post("/page/", 200, "p._PNlogin", "asmith", "p._PNpassword", "wrong")));
		assertEquals("uid=asmith,ou=people,dc=example,dc=com", user(portal.post("/page/", 200, "p._PNlogin", "asmith", "p._PNpassword", "anna-pw")));
	}

	/**
	 * Stands in for the container's authentication: the user the header X-Test-Remote-User names is the request's
	 * remote user
	 */
	public static class RemoteUserFilter implements Filter {
		public void init(FilterConfig filterConfig) {
		}

		public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
			chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
				public String getRemoteUser() {
					return getHeader("X-Test-Remote-User");
				}
			}, response);
		}

		public void destroy() {
		}
	}

	@Test
	public void remoteUserOfTheContainer() throws Exception {
		portal = PortalTestServer.start(PAGE, xml -> authentication(xml, "com.elbedor.portalnode.auth.manager.RemoteUserAuthenticationManager", "", null),
				webapp -> webapp.addFilter(RemoteUserFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST)));
		assertNull(user(portal.get("/page/", 200)));
		portal.headers.put("X-Test-Remote-User", "bob");
		assertEquals("bob", user(portal.get("/page/", 200)));
	}

	@Test
	public void siteMinderHeaders() throws Exception {
		portal = PortalTestServer.start(PAGE, xml -> authentication(xml, "com.elbedor.portalnode.auth.manager.SiteMinderAuthenticationManager", "", null), null);
		assertNull(user(portal.get("/page/", 200)));
		portal.headers.put("SM_UNIVERSALID", "carol");
		assertEquals("carol", user(portal.get("/page/", 200)));
	}

	/**
	 * The SQL manager checks no login or password; called with no default user (as the portal calls its default
	 * authentication), its user "Anonym" (the object of its database, host set to this machine, whose GlobalUserID is
	 * "Anonym") is anonymous: the visitor stays the anonymous one whatever login and password were sent
	 */
	@Test
	public void sqlUserWithoutDefaultUserIsAnonymous() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(PAGE + "<pnode id=\"info\" type=\"Portal.Node/objectinfo\"><parameter name=\"object\">portal.user</parameter>"
				+ "<parameter name=\"template\"><![CDATA[Profile: <insert name>]]></parameter></pnode>",
				xml -> authentication(xml, "com.elbedor.portalnode.auth.manager.SQLAuthenticationManager", "<parameter id=\"host\">" + TestDatabase.HOST
						+ "</parameter><parameter id=\"port\">" + TestDatabase.PORT + "</parameter><parameter id=\"database\">" + TestDatabase.NAME
						+ "</parameter><parameter id=\"username\">" + TestDatabase.USER + "</parameter><parameter id=\"password\">" + TestDatabase.PASSWORD
						+ "</parameter>", null), null);
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> profile = new HashMap<String, Object>();

		profile.put("obj_type", 80101);
		profile.put("GlobalUserID", "Anonym");
		profile.put("name", "Profile " + System.nanoTime());
		cn.insert(Collections.singletonList(cn.create(profile)));
		String page = portal.post("/page/", 200, "p._PNlogin", "nobody", "p._PNpassword", "anything");

		// the login module's welcome and form for the anonymous visitor, on every request of the session
		for (int i = 0; i < 2; i++) {
			assertTrue(page, user(page) == null && page.contains("<p class=\"visitor\">") && !page.contains((String) profile.get("name")));
			page = portal.get("/page/", 200);
		}
	}

	/**
	 * The GCN manager as far as it works without the content-management backend: the backend stand-in
	 * (stubs/webapps/CNPortletapp, beside the portal) answers its login (?do=31) for the user of its settings; the
	 * manager's mapping gives its users the backend's id as their id (the same at the next login), its anonymous
	 * visitors keep their own
	 */
	@Test
	public void gcnUserLogsInAtTheBackend() throws Exception {
		portal = PortalTestServer.startBeside(PAGE + "<pnode id=\"info\" type=\"Portal.Node/objectinfo\"><parameter name=\"object\">portal.user</parameter>"
				+ "<parameter name=\"template\"><![CDATA[User id: <insert userid>]]></parameter></pnode>",
				xml -> xml.replace("<authentication-descriptor default=\"portal\">", "<authentication-descriptor default=\"gcn\"><authentication id=\"gcn\">"
						+ "<Description>backend users</Description><class-name>com.elbedor.portalnode.auth.manager.GCNAuthenticationManager</class-name>"
						+ "<parameters><parameter id=\"url\">http://localhost:${jetty.port}/CNPortletapp/rest/</parameter></parameters>"
						+ "<mapping><map from=\"id\" to=\"userid\"/></mapping></authentication>").replace("<anonymous id=\"portal\">", "<anonymous id=\"gcn\">"),
				"/CNPortletapp", "../stubs/webapps/CNPortletapp");
		String page = portal.get("/page/", 200);

		assertEquals(page, "guest", find("User id: ([^<]*)", page));
		page = AuthenticationTest.login(portal, page, "editor", "wrong");
		assertTrue(page, user(page) == null && "guest".equals(find("User id: ([^<]*)", page)));
		page = AuthenticationTest.login(portal, page, "editor", "editor-pw");
		Matcher logout = Pattern.compile("class=\"logout\" href=\"([^\"]+)\"").matcher(page);
		String id = user(page);

		// the backend's user id, in the login module and the user's properties
		assertTrue(page, id != null && id.matches("[0-9]+") && id.equals(find("User id: ([^<]*)", page)) && logout.find());
		// logout (told to the backend) returns to the anonymous visitor
		page = portal.get(logout.group(1), 200);
		assertTrue(page, user(page) == null && "guest".equals(find("User id: ([^<]*)", page)));
		// the next login (a new backend session) is the same user
		page = AuthenticationTest.login(portal, page, "editor", "editor-pw");
		assertEquals(page, id, find("User id: ([^<]*)", page));
	}

	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);

		return m.find() ? m.group(1).trim() : null;
	}
}
