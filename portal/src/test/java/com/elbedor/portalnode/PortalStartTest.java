package com.elbedor.portalnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.Authenticator;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The portal web application (src/main/webapp with its shipped configuration) in Jetty, as the start
 * command runs it: the container starts PortalServlet, a browser gets the licence answer, and the page
 * behind the licence gate (PortalWrapper.doLifeCycle) is the master template with its module rendered from
 * its template. The portal is set to reach other servers through a proxy (portal.proxy.*).
 */
public class PortalStartTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(null, "<parameter id=\"portal.pages\">", "<parameter id=\"portal.proxy.useProxy\">true</parameter>"
				+ "<parameter id=\"portal.proxy.proxyType\">http</parameter><parameter id=\"portal.proxy.host\">localhost</parameter>"
				+ "<parameter id=\"portal.proxy.port\">3128</parameter><parameter id=\"portal.proxy.user\">proxyuser</parameter>"
				+ "<parameter id=\"portal.proxy.password\">proxypassword</parameter><parameter id=\"portal.pages\">");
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

	@Test
	public void proxyCredentialsGoOnlyToTheProxy() throws Exception {
		URL url = new URL(portal.base + "/portal/");

		assertEquals("proxyuser", Authenticator.requestPasswordAuthentication("localhost", null, 3128, "http", "Proxy", "basic", url,
				Authenticator.RequestorType.PROXY).getUserName());
		// a server asking for authentication (here the portal's own) is not given the proxy's credentials
		assertNull(Authenticator.requestPasswordAuthentication("localhost", null, url.getPort(), "http", "Portal", "basic", url,
				Authenticator.RequestorType.SERVER));
	}
}
