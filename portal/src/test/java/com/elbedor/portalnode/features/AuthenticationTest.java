package com.elbedor.portalnode.features;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * Authentication managers of the portal configuration's authentication-section: a known user logs in with the
 * login parameters a login form sends, a wrong password is refused, logout returns to the anonymous user.
 */
public class AuthenticationTest {

	private static final String PAGE = "<pnode id=\"login\" type=\"Portal.Node/login\"></pnode>";

	private PortalTestServer portal;

	@After
	public void stop() throws Exception {
		if (portal != null) {
			portal.stop();
		}
	}

	private static String user(String page) {
		Matcher m = Pattern.compile("Logged in as ([^<]*)</p>").matcher(page);

		return m.find() ? m.group(1) : null;
	}

	private String login(String login, String password, String... more) throws Exception {
		String[] form = new String[4 + more.length];

		form[0] = "p._PNlogin";
		form[1] = login;
		form[2] = "p._PNpassword";
		form[3] = password;
		System.arraycopy(more, 0, form, 4, more.length);
		return portal.post("/page/", 200, form);
	}

	@Test
	public void anonymousUserOfTheDomain() throws Exception {
		System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
		portal = PortalTestServer.start(PAGE, xml -> xml.replace("<domain name=\"*\">", "<domain name=\"intranet*\"><anonymous id=\"portal\">"
				+ "<anonymous-parameter id=\"name\">colleague</anonymous-parameter></anonymous></domain><domain name=\"*\">"), null);
		assertTrue(portal.get("/page/", 200).contains("<p class=\"visitor\">Welcome, guest</p>"));
		portal.newSession();
		portal.headers.put("Host", "intranet:80");
		assertTrue(portal.get("/page/", 200).contains("<p class=\"visitor\">Welcome, colleague</p>"));
	}

	@Test
	public void portalUserLogsInAndOutAndIsRemembered() throws Exception {
		portal = PortalTestServer.start(PAGE);
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> anna = new HashMap<String, Object>();

		anna.put("obj_type", 900);
		anna.put("login", "anna" + System.nanoTime());
		anna.put("password", StringUtils.md5("secret"));
		Changeable user = cn.create(anna);
		cn.insert(java.util.Collections.singletonList(user));
		String id = (String) user.get("contentid");

		assertTrue(portal.get("/page/", 200).contains("<form class=\"login\""));
		String page = login((String) anna.get("login"), "wrong");
		assertTrue(page, page.contains("<form class=\"login\"") && user(page) == null);
		page = login((String) anna.get("login"), "secret", "p._PNrememberme", "true");
		assertTrue(page, anna.get("login").equals(user(page)));
		// a returning browser (new session, the remember-me cookie kept) is logged in
		portal.newSession(false);
		page = portal.get("/page/", 200);
		assertTrue(page, anna.get("login").equals(user(page)));
		// logout
		Matcher logout = Pattern.compile("class=\"logout\" href=\"([^\"]+)\"").matcher(page);
		assertTrue(page, logout.find());
		page = portal.get(logout.group(1), 200);
		assertTrue(page, user(page) == null);
		portal.newSession(false);
		assertFalse(portal.get("/page/", 200).contains("Logged in as"));
	}
}
