package com.elbedor.contentnode.portlets;

import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.PortalTestServer;

import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CNViewPortlet on a portal page: the output of its view plugin clipped into the content-management page the
 * portal property contentnode_url_internal names (a page of this web application).
 */
public class CNViewPortletTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start("<pnode id=\"cn\" type=\"Portal.Node/cnview\"><title>CN</title><parameter name=\"do\">17</parameter>"
				+ "<parameter name=\"viewplugin.viewbasedir\">WEB-INF/views/cnview</parameter></pnode>\n"
				+ "<pbox id=\"main\"><moduleid>cn</moduleid><windowstate>normal</windowstate></pbox>");
		// the shipped property names the port of the start command
		System.setProperty("jetty.port", String.valueOf(new URL(portal.base).getPort()));
	}

	@AfterClass
	public static void stop() throws Exception {
		System.clearProperty("jetty.port");
		portal.stop();
	}

	@Test
	public void viewIsRenderedIntoTheClippedPage() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.matches("(?s).*<div class=\"contentnode\">\\s*<h3>Content management</h3>\\s*<div class=\"views\"><h3>Content management</h3>.*</div>\\s*</div>.*"));
	}
}
