/*
 * Each test starts its own PortalTestServer on a page holding one login module, sometimes after
 * editing the configuration XML through a lambda, and stops it after the test. Users are written
 * straight into the CN datasource as type 900 objects with hashed passwords. The login helper then
 * takes the form action and the submit button's name from the rendered page and posts the
 * credentials to them. The user helper reads the logged-in name back from the page, and a null
 * result means the page shows no logged-in user.
 */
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

	/**
	 * The page body: a single login module whose pnode id is login.
	 */
	private static final String PAGE = "<pnode id=\"login\" type=\"Portal.Node/login\"></pnode>";

	private PortalTestServer portal;

	/**
	 * JUnit makes a new instance for each test, so portal is still null here when
	 * PortalTestServer.start threw, and there is nothing to stop.
	 */
	@After
	public void stop() throws Exception {
		if (portal != null) {
			portal.stop();
		}
	}

	/**
	 * Takes the text between "Logged in as " and the next "</p>", so "Logged in as anna42</p>"
	 * gives "anna42"; without such a paragraph it returns null.
	 */
	private static String user(String page) {
		Matcher m = Pattern.compile("Logged in as ([^<]*)</p>").matcher(page);

		return m.find() ? m.group(1) : null;
	}

	/**
	 * Log in through the login module's form (its FormPlugin2 form): the form's fields and button sent to its action
	 */
	static String login(PortalTestServer portal, String page, String login, String password, String... more) throws Exception {
		// Both patterns match the exact markup of the form, so any change to its attribute order
		// or spacing makes the assertion below fail.
		Matcher action = Pattern.compile("<form action=\"([^\"]+)\" method=\"post\" enctype=\"application/x-www-form-urlencoded\">").matcher(page);
		Matcher button = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\" value=\"Login\"/>").matcher(page);

		// The groups are read only after this check, because group() on a matcher that found
		// nothing throws IllegalStateException. The button is searched only once the action was
		// found.
		assertTrue(page, action.find() && button.find() && page.contains("<input type=\"password\" name=\"p._PNpassword\""));
		// Name/value pairs in order: three fixed pairs, then more, so passing "p._PNrememberme",
		// "true" gives eight entries.
		String[] form = new String[6 + more.length];

		form[0] = "p._PNlogin";
		form[1] = login;
		form[2] = "p._PNpassword";
		form[3] = password;
		form[4] = button.group(1);
		form[5] = "Login";
		System.arraycopy(more, 0, form, 6, more.length);
		return portal.post(action.group(1), 200, form);
	}

	@Test
	public void anonymousUserOfTheDomain() throws Exception {
		// This JDK property lets restricted request headers such as Host be sent, which the Host
		// header set below needs.
		System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
		// Puts an intranet* domain with its own anonymous user named colleague in front of the
		// shipped * domain, which stays after it.
		portal = PortalTestServer.start(PAGE, xml -> xml.replace("<domain name=\"*\">", "<domain name=\"intranet*\"><anonymous id=\"portal\">"
				+ "<anonymous-parameter id=\"name\">colleague</anonymous-parameter></anonymous></domain><domain name=\"*\">"), null);
		assertTrue(portal.get("/page/", 200).contains("<p class=\"visitor\">Welcome, guest</p>"));
		// A fresh session, so the anonymous user is worked out again for the new Host.
		portal.newSession();
		portal.headers.put("Host", "intranet:80");
		assertTrue(portal.get("/page/", 200).contains("<p class=\"visitor\">Welcome, colleague</p>"));
	}

	@Test
	public void portalUserLogsInAndOutAndIsRemembered() throws Exception {
		portal = PortalTestServer.start(PAGE);
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> anna = new HashMap<String, Object>();

		// The nanoTime suffix keeps the login unique even when the repository already holds users
		// from earlier runs.
		anna.put("obj_type", 900);
		anna.put("login", "anna" + System.nanoTime());
		// Stored as the MD5 hash of the password, to match the shipped passwordencryption MD5.
		anna.put("password", StringUtils.md5("secret"));
		Changeable user = cn.create(anna);
		cn.insert(java.util.Collections.singletonList(user));
		String id = (String) user.get("contentid");

		String page = login(portal, portal.get("/page/", 200), (String) anna.get("login"), "wrong");

		// refused: the form again, its login field marked by the module's submit listener
		assertTrue(page, page.contains("<span class=\"error\">loginfailure</span>") && user(page) == null);
		// Posts through the refused page's form and adds the remember-me pair.
		page = login(portal, page, (String) anna.get("login"), "secret", "p._PNrememberme", "true");
		// equals is called on the expected login, so a null result from user fails the assertion
		// instead of throwing.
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
		// A new session that keeps the cookies is still anonymous, which shows that logout also
		// ended the remembered login.
		portal.newSession(false);
		assertFalse(portal.get("/page/", 200).contains("Logged in as"));
	}

	@Test
	public void portalUserLogsInWithSha1Passwords() throws Exception {
		portal = PortalTestServer.start(PAGE, xml -> xml.replace("<parameter id=\"passwordencryption\">MD5</parameter>",
				"<parameter id=\"passwordencryption\">SHA-1</parameter>"), null);
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> ben = new HashMap<String, Object>();

		ben.put("obj_type", 900);
		ben.put("login", "ben" + System.nanoTime());
		// the stored password is the hex SHA-1 hash, as the MD5 one is the hex MD5 hash
		StringBuilder sha1 = new StringBuilder();
		// b & 0xff turns the signed byte into 0..255 and %02x pads it, so -1 becomes "ff" and 10
		// becomes "0a".
		for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest("secret".getBytes("UTF-8"))) {
			sha1.append(String.format("%02x", b & 0xff));
		}
		ben.put("password", sha1.toString());
		cn.insert(java.util.Collections.singletonList(cn.create(ben)));

		String page = login(portal, portal.get("/page/", 200), (String) ben.get("login"), "secret");
		assertTrue(page, ben.get("login").equals(user(page)));
	}
}
