package com.elbedor.portalnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.Authenticator;
import java.net.URL;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * The portal web application (src/main/webapp with its shipped configuration) in Jetty, as the start
 * command runs it: the container starts PortalServlet, a browser gets the licence answer, and the page
 * behind the licence gate (PortalWrapper.doLifeCycle) is the master template with its module rendered from
 * its template. The portal is set to reach other servers through a proxy (portal.proxy.*).
 */
public class PortalStartTest {

	private static PortalTestServer portal;

	private static final String TEMPLATE_FILE = "<parameter id=\"portal.template.file\">portal.html</parameter>";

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

	/**
	 * The master template of a content id (portal.template.contentid, its object's attribute content in the
	 * datasource portal.template.datasource) without a template file; the template file where the content id's
	 * datasource does not exist
	 */
	@Test
	public void masterTemplateFromTheContentRepositoryOrItsFile() throws Exception {
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		ElbedorContentObject object = ElbedorContentFactory.createContentObject("10007.90", cn);
		boolean stored = object.exists();

		object.setAttribute("content", "<html><head><title>Stored</title></head><body><p class=\"stored\">From the repository</p></body></html>");
		if (stored) {
			cn.update(Collections.singletonList(object));
		} else {
			cn.insert(Collections.singletonList(object));
		}
		portal.stop();
		try {
			portal = PortalTestServer.start(null, TEMPLATE_FILE, "<parameter id=\"portal.template.contentid\">10007.90</parameter>"
					+ "<parameter id=\"portal.template.datasource\">CN</parameter>");
			String page = portal.get("/page/", 200);

			assertTrue(page, page.contains("<p class=\"stored\">From the repository</p>"));
			portal.stop();
			portal = PortalTestServer.start(null, TEMPLATE_FILE, TEMPLATE_FILE + "<parameter id=\"portal.template.contentid\">10007.90</parameter>"
					+ "<parameter id=\"portal.template.datasource\">none</parameter>");
			page = portal.get("/page/", 200);
			assertTrue(page, page.contains("<title>Portal.Node</title>"));
			assertFalse(page, page.contains("From the repository"));
		} finally {
			portal.stop();
			start();
		}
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
