package com.elbedor.portalnode.genericmodules.examples;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The example modules together on one page: each shows what it computes (the list its people, the log module its
 * message, the date formatter the dates its imp formats, the status module the date, the form modules their forms),
 * the counter counts, the datasource example stores a row and lists it, the string formatter formats a text.
 */
public class ExampleModulesTest {

	private static PortalTestServer portal;

	private static String pnode(String id, String type, String windowstate) {
		return "<pnode id=\"" + id + "\" type=\"Portal.Node/" + type + "\"><title>" + id + "</title><windowstate>" + windowstate + "</windowstate></pnode><pbox id=\"b" + id
				+ "\"><moduleid>" + id + "</moduleid></pbox>";
	}

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(pnode("counter", "counter", "normal") + pnode("ds", "dsexample", "maximized") + pnode("list", "list", "maximized")
				+ pnode("log", "log", "normal") + pnode("strings", "stringformatter", "maximized") + pnode("dates", "dateformatter", "maximized")
				+ pnode("status", "status", "normal") + pnode("form", "form", "normal") + pnode("form2", "form2", "maximized")
				+ pnode("upload", "upload", "maximized"));
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	private static String find(String page, String regex) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	@Test
	public void modulesShowWhatTheyCompute() throws Exception {
		String page = portal.get("/page/", 200);
		String today = new SimpleDateFormat("MM/dd/yy").format(new Date());

		assertTrue(page, page.contains("<ul class=\"people\"><li>Anna Miller</li><li>Peter Stone</li><li>Clara Fischer</li><li>Tom Berger</li></ul>"));
		assertTrue(page, page.contains("<h2>log</h2>log written"));
		assertTrue(page, page.contains("<p class=\"imp\">Standard date  " + new SimpleDateFormat("dd.MM.yyyy").format(new Date())));
		assertTrue(page, page.contains("<br/>SHORT date  " + today + "<br/>"));
		assertTrue(page, page.contains(" | " + new SimpleDateFormat("dd.MM.yy").format(new Date()) + " | "));
		assertTrue(page, page.contains("<tr><td>1</td><td>Rowan</td><td>Atkinson</td></tr>"));
		assertTrue(page, page.contains("<p class=\"text\">initialized</p>"));
		assertTrue(page, page.contains("<input type=\"file\" name =\"p.upload\" id=\"upload\">"));

		page = portal.get(find(page, "Counter:<b>0</b><br><a href=\"([^\"]*)\">increase counter</a>"), 200);
		assertTrue(page, page.contains("Counter:<b>1</b>"));

		page = portal.post(find(page, "<form name=\"dsForm\" action=\"([^\"]*)\" method=\"POST\"><input type=\"hidden\" name=\"p.action\" value=\"doAddName\">"), 200,
				"p.action", "doAddName", "p.name", "Alice", "p.email", "alice@example.com");
		assertTrue(page, page.contains("<td align=\"left\">Alice<td align=\"left\">alice@example.com</td>"));

		page = portal.post(find(page, "<form class=\"stringformatter\" method=\"post\" action=\"([^\"]*)\">"), 200, "templateContent", "<b>bold</b> ",
				"formattType", "1");
		assertTrue(page, page.contains("<pre class=\"parsed\">&lt;b&gt;bold&lt;/b&gt;</pre>"));
	}
}
