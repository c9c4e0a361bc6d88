package com.elbedor.portalnode.sdk;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The SDK's portlet application (src/sdk/webapp, context /SDK) deployed beside the portal: its examples on a portal
 * page behind the licence gate.
 */
public class SdkPortletsTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(pnode("hello", "helloworld") + pnode("clock", "simpletemplate") + pnode("css", "serveresource")
				+ pnode("ajax", "simpleajax") + pnode("sender", "eventsender") + pnode("receiver", "eventreceiver") + pnode("history", "history"), "/SDK", "src/sdk/webapp");
	}

	private static String pnode(String id, String type) {
		return "<pnode id=\"" + id + "\" type=\"SDK/" + type + "\"><title>" + id + "</title></pnode>\n";
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void examplesRender() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("Hello World!"));
		assertTrue(page, page.matches("(?s).*<p class=\"sdk-simpletemplate\">Now: [^$<]+</p>.*"));
	}

	@Test
	public void resourceAndAjaxAnswerArrive() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher css = Pattern.compile("<link rel=\"stylesheet\" type=\"text/css\" href=\"([^\"]+)\"").matcher(page);
		Matcher ajax = Pattern.compile("\\$\\.post\\(\"([^\"]+)\"").matcher(page);

		assertTrue(page, css.find());
		assertTrue(portal.get(css.group(1), 200).contains(".serveResourceTestBroken { display: none; }"));
		assertTrue(page, ajax.find());
		String answer = portal.post(ajax.group(1), 200, "name", "<b>Ada</b>");

		assertTrue(answer, answer.contains("<u>Your input</u>: &lt;b&gt;Ada&lt;/b&gt;<br/>"));
	}

	@Test
	public void receiverCountsTheSendersEvents() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("Received 0 events so far."));
		for (int i = 0; i < 2; i++) {
			Matcher click = Pattern.compile("Click <a href=\"([^\"]+)\">me</a>").matcher(page);

			assertTrue(page, click.find());
			page = portal.get(click.group(1), 200);
		}
		assertTrue(page, page.contains("Received 2 events so far."));
	}
}
