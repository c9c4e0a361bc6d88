/*
 * Starts one portal for the whole class with a login page, after adding a two-second cookie age
 * and a 500 ms cleanup interval to the configuration. The single test logs a new user in with
 * remember-me, counts that user's type 901 token objects in CN through a rule query, waits past
 * the age, and expects the token gone and a returning browser anonymous.
 */
package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * The remember-me store's cleaning job removes a token older than the cookie's age (here two seconds, the job
 * every half second); the returning browser is then anonymous.
 */
public class RememberMeCleanupTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// The replacement keeps the objecttype parameter and inserts the two new parameters right
		// after it.
		portal = PortalTestServer.start("<pnode id=\"login\" type=\"Portal.Node/login\"></pnode>",
				xml -> xml.replace("<parameter id=\"rememberme.objecttype\">901</parameter>", "<parameter id=\"rememberme.objecttype\">901</parameter>"
						+ "<parameter id=\"rememberme.cookie.maxage\">2</parameter><parameter id=\"rememberme.cleanuptaskinterval\">500</parameter>"),
				null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * Replaces cn's rule tree on each call, then counts the objects of type 901 whose usertoken
	 * equals userId.
	 */
	private static int tokens(WriteableDatasource cn, String userId) throws Exception {
		DefaultRuleTree rule = new DefaultRuleTree();

		// The data resolver supplies data.user to the rule.
		rule.addResolver("data", Collections.singletonMap("user", userId));
		rule.parse("object.obj_type == 901 AND object.usertoken == data.user");
		cn.setRuleTree(rule);
		return cn.getResult().size();
	}

	@Test
	public void oldTokenCleanedUp() throws Exception {
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> user = new HashMap<String, Object>();
		String login = "ben" + System.nanoTime();

		user.put("obj_type", 900);
		user.put("login", login);
		user.put("password", StringUtils.md5("pw"));
		com.elbedor.api.lib.resolving.Changeable object = cn.create(user);

		cn.insert(Collections.singletonList(object));
		// the token names the user by its content id
		String id = (String) object.get("contentid");

		// Posts the login parameters straight to /page/, without taking the form from the page.
		assertTrue(portal.post("/page/", 200, "p._PNlogin", login, "p._PNpassword", "pw", "p._PNrememberme", "true").contains("Logged in as " + login));
		assertEquals(1, tokens(cn, id));
		// 3500 ms covers the 2 s age plus several 500 ms runs of the job.
		Thread.sleep(3500);
		assertEquals(0, tokens(cn, id));
		// false starts a new session but keeps the browser's cookies, so only a token still stored
		// could log the user in.
		portal.newSession(false);
		assertFalse(portal.get("/page/", 200).contains("Logged in as"));
	}
}
