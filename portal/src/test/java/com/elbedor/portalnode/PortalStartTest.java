package com.elbedor.portalnode;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The portal web application (src/main/webapp with its shipped configuration) in Jetty, as the start
 * command runs it: the container starts PortalServlet, a browser gets the licence answer, and the page
 * behind the licence gate (PortalWrapper.doLifeCycle) is the master template with its module rendered from
 * its template.
 */
public class PortalStartTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void browserGetsTheLicenceAnswer() throws Exception {
		assertTrue(portal.get("/portal/", 503).contains("has no valid license"));
	}

	@Test
	public void pageBehindTheGateRendersTheModuleTemplate() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<title>Portal.Node</title>"));
		assertTrue(page, page.matches("(?s).*<div class=\"pbox\"><h2>Clock</h2><p class=\"simpletemplate\">It is [^$<]+\\.</p>\\s*</div>.*"));
	}
}
