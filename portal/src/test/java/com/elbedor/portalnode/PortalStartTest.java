package com.elbedor.portalnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * The portal web application (src/main/webapp with its shipped configuration) in Jetty, as the start
 * command runs it: the container starts PortalServlet, a browser gets the licence answer, and the page
 * behind the licence gate (PortalWrapper.doLifeCycle, reached by a servlet of this test) is the master
 * template with its module rendered from its template.
 */
public class PortalStartTest {

	private static Server server;

	private static String base;

	/**
	 * Serves the portal page the way PortalServlet does once the licence check has let a request pass
	 */
	public static class BehindGateServlet extends HttpServlet {
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
			StringBuffer text = new StringBuffer();

			try {
				PortalWrapper.getInstance().doLifeCycle(request, response, request.getSession().getServletContext(), new ByteArrayOutputStream(), text);
			} catch (Exception e) {
				throw new IOException(e);
			}
			response.setContentType("text/html; charset=UTF-8");
			response.getWriter().print(text);
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("com.elbedor.portalnode.confpath", new File("src/main/webapp/WEB-INF/config").getAbsolutePath() + File.separator);
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/Portal.Node");

		webapp.setOverrideDescriptor("target/jetty/override-web.xml");
		webapp.setParentLoaderPriority(true);
		webapp.setThrowUnavailableOnStartupException(true);
		webapp.addServlet(BehindGateServlet.class, "/page/*");
		server.setHandler(webapp);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/Portal.Node";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		System.clearProperty("com.elbedor.portalnode.confpath");
	}

	private static String get(String path, int expectedStatus) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();

		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String body = s.hasNext() ? s.next() : "";

		assertEquals(body, expectedStatus, conn.getResponseCode());
		return body;
	}

	@Test
	public void browserGetsTheLicenceAnswer() throws Exception {
		assertTrue(get("/portal/", 503).contains("has no valid license"));
	}

	@Test
	public void pageBehindTheGateRendersTheModuleTemplate() throws Exception {
		String page = get("/page/", 200);

		assertTrue(page, page.contains("<title>Portal.Node</title>"));
		assertTrue(page, page.matches("(?s).*<div class=\"pbox\"><h2>Clock</h2><p class=\"simpletemplate\">It is [^$<]+\\.</p>\\s*</div>.*"));
	}
}
