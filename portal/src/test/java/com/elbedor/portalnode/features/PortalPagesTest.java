package com.elbedor.portalnode.features;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * Portal pages mode (portal.pages true): the shipped page home with the portlet entities of portletentities.xml in
 * its position, rendered through the portal templates portalpage and portletframe; a logged-in user's setting (a
 * minimized module) is kept in the user's attribute pagesettings and back at the next login.
 */
public class PortalPagesTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(null, xml -> xml.replace("<parameter id=\"portal.pages\">false<", "<parameter id=\"portal.pages\">true<"), null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	private static final String HELLO = "<div class=\"portlet\" id=\"hello\"><h2>Hello World</h2>Hello World!";

	@Test
	public void pageWithItsEntitiesAndTheUsersSettingKept() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<title>Portal.Node: home</title>"));
		assertTrue(page, page.contains(HELLO));
		assertTrue(page, page.contains("<div class=\"portlet\" id=\"greeting\"><h2>Greeting</h2><p class=\"greeting\">Good day</p>"));

		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		Map<String, Object> user = new HashMap<String, Object>();
		String login = "carl" + System.nanoTime();

		user.put("obj_type", 900);
		user.put("login", login);
		user.put("password", StringUtils.md5("pw"));
		cn.insert(Collections.singletonList(cn.create(user)));
		assertTrue(portal.post("/page/", 200, "p._PNlogin", login, "p._PNpassword", "pw").contains(HELLO));
		// the user minimizes the module hello, logs out (the session ends) and logs in again
		page = portal.get("/page/?elbedor.rm=hello&elbedor.pb=main&elbedor.ws=minimized", 200);
		assertFalse(page, page.contains(HELLO));
		Matcher logout = Pattern.compile("class=\"logout\" href=\"([^\"]+)\"").matcher(page);

		assertTrue(page, logout.find());
		assertTrue(portal.get(logout.group(1), 200).contains(HELLO));
		portal.newSession();
		assertTrue(portal.get("/page/", 200).contains(HELLO));
		assertFalse(portal.post("/page/", 200, "p._PNlogin", login, "p._PNpassword", "pw").contains(HELLO));
	}
}
