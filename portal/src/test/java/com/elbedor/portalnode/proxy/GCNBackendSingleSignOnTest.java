package com.elbedor.portalnode.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The content-management backend behind the portal (GCNProxyServlet) with single sign-on: the CAS client signs the
 * browser in at the CAS stand-in, GCNCasProxyAuthenticationServletFilter opens a backend session with a proxy
 * ticket; the stand-in backend answers only requests of an open backend session.
 */
public class GCNBackendSingleSignOnTest {

	private static PortalTestServer portal;

	private static String root;

	@BeforeClass
	public static void start() throws Exception {
		// the browser's cookies (the portal session, the backend's secret cookie)
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		portal = PortalTestServer.startBeside(null, "/cas", "../stubs/webapps/cas", "/CNPortletapp", "../stubs/webapps/CNPortletapp");
		root = portal.base.substring(0, portal.base.indexOf("/Portal.Node"));
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		CookieHandler.setDefault(null);
	}

	/**
	 * A browser's request; a redirect is answered with its location
	 */
	private static String request(String url, String form, int expectedStatus) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

		conn.setInstanceFollowRedirects(false);
		if (form != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = conn.getResponseCode();
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		String text = "";

		if (in != null) {
			Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
			text = s.hasNext() ? s.next() : "";
		}
		assertEquals(text, expectedStatus, status);
		return status == 302 ? conn.getHeaderField("Location") : text;
	}

	@Test
	public void casSignInOpensTheBackendSessionThroughTheProxy() throws Exception {
		String page = portal.base + "/gcnproxy/CNPortletapp/rest/page/7";
		// not signed in: to the CAS server's form, which sends back to the page with a service ticket
		String login = request(page, null, 302);

		assertTrue(login, login.startsWith(root + "/cas/login?service="));
		assertTrue(request(login, null, 200).contains("name=\"username\""));
		String withTicket = request(root + "/cas/login", "username=ada&service=" + URLEncoder.encode(page, "UTF-8"), 302);

		assertTrue(withTicket, withTicket.startsWith(page + "?ticket=ST-"));
		// the ticket validated (with a proxy-granting ticket for the portal), back to the page
		String back = request(withTicket, null, 302);

		assertTrue(back, back.startsWith(page) && !back.contains("ticket="));
		// the filter logs in at the backend with a proxy ticket, the proxy forwards the request with the backend session
		String answer = request(page, null, 200);
		Matcher session = Pattern.compile("backend /page/7 for ada in session (\\d+) \\(proxyprefix /Portal.Node/gcnproxy\\)").matcher(answer);

		assertTrue(answer, session.matches());
		// the browser's own backend session token (sid and the secret cookie) is taken as it is
		assertEquals("backend /page/8 for ada in session " + session.group(1) + " (proxyprefix /Portal.Node/gcnproxy)",
				request(page.replace("/7", "/8") + "?sid=" + session.group(1), null, 200));
		// a sid of no session: the session's backend token is handed on instead
		assertTrue(request(page + "?sid=1", null, 200).endsWith("in session " + session.group(1) + " (proxyprefix /Portal.Node/gcnproxy)"));
		// a form posted through the proxy reaches the backend unread (the CAS filters take the ticket from the query only)
		assertEquals("backend /page/7 for ada in session " + session.group(1) + " (proxyprefix /Portal.Node/gcnproxy): title=Hello+there",
				request(page + "?sid=" + session.group(1), "title=Hello+there", 200));
	}
}
