package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * Template mode: modules of the master template (SDK examples declared in the portal's portlet.xml) reacting to
 * each other's events, a reaction of a pnode definition, window states, a served resource and an Ajax call.
 */
public class TemplateModeTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start("<pnode id=\"sender\" type=\"Portal.Node/eventsender\"></pnode>\n"
				+ "<pnode id=\"receiver\" type=\"Portal.Node/eventreceiver\"></pnode>\n"
				+ "<pnode id=\"big\" type=\"Portal.Node/helloworld\"><windowstate>maximized</windowstate></pnode>\n"
				+ "<p>[</p><pnode id=\"small\" type=\"Portal.Node/helloworld\"><windowstate>minimized</windowstate>"
				+ "<reaction event=\"portal.pboxes.big.windowstate.onNormal\">portal.pboxes.small.windowstate = 'normal'</reaction></pnode><p>]</p>\n"
				+ "<pnode id=\"res\" type=\"Portal.Node/serveresource\"></pnode>\n"
				+ "<pnode id=\"ajax\" type=\"Portal.Node/simpleajax\"></pnode><pnode id=\"ajax\" type=\"Portal.Node/helloworld\"></pnode>\n"
				+ "<pnode id=\"views\" type=\"Portal.Node/objectinfo2\"><parameter name=\"views\"><views>"
				+ "<view id=\"plain\" label=\"Plain\" contenttype=\"text/plain\"><rule>1 == 1</rule><template><classification id=\"view\" value=\"info\"/></template></view>"
				+ "</views></parameter></pnode><pbox id=\"ghost\"><moduleid>missing</moduleid><windowstate>normal</windowstate></pbox>\n");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);

		assertTrue(regex + " in " + text, m.find());
		return m.group(1);
	}

	@Test
	public void eventOfOneModuleReachesTheOther() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("Received 0 events so far."));
		page = portal.get(find("Click <a href=\"([^\"]+)\">me</a>", page), 200);
		assertTrue(page, page.contains("Received 1 events so far."));
	}

	@Test
	public void windowStatesAndAReactionOfThePnode() throws Exception {
		String page = portal.get("/page/", 200);

		// maximized: the module's output without the normal frame; minimized: nothing of it
		assertTrue(page, page.contains("Hello World!"));
		assertFalse(page, page.contains("<h2>Hello World</h2>"));
		assertTrue(page, page.contains("<p>[</p>\n<p>]</p>") || page.contains("<p>[</p><p>]</p>"));
		// the maximized module made normal: the minimized one reacts (its pnode's reaction) and is made normal too
		page = portal.get("/page/?elbedor.rm=big&elbedor.pb=big&elbedor.ws=normal", 200);
		assertTrue(page, page.matches("(?s).*<p>\\[</p>\\s*<div class=\"pbox\"><h2>Hello World</h2>Hello World!\\s*</div>\\s*<p>\\]</p>.*"));
	}

	@Test
	public void resourceServedAndAjaxCallAnswered() throws Exception {
		String page = portal.get("/page/", 200);
		String css = portal.get(find("<link rel=\"stylesheet\" type=\"text/css\" href=\"([^\"]+)\"", page), 200);

		assertTrue(css, css.contains(".serveResourceTestBroken { display: none; }"));
		String answer = portal.post(find("\\$\\.post\\(\"([^\"]+)\"", page), 200, "name", "<Anna>");

		assertTrue(answer, answer.contains("<u>Your input</u>: &lt;Anna&gt;<br/>"));
		assertTrue(answer, answer.contains("<u>Current server time</u>: "));
	}

	@Test
	public void secondPnodeOfAnIdLeftOut() throws Exception {
		// the master template names the id ajax twice: its first pnode is the one kept
		assertEquals("Portal.Node/simpleajax", PortalWrapper.getInstance().getTemplate().getPreparedPNode("ajax").getModuleType());
	}

	@Test
	public void pboxDirectlyAfterAPnodeIsParsed() throws Exception {
		String page = portal.get("/page/", 200);

		// the pbox of a module that does not exist, right after the last pnode: parsed (no raw tag in the page)
		assertFalse(page, page.contains("<pbox") || page.contains("<moduleid>"));
	}

	@Test
	public void fullAndEditPNodeModes() throws Exception {
		// (the editpnode change below also passes the pbox of the missing module, which has no pnode)
		// full: the module's doFull answers alone (the view in its content type), no page around it
		String full = portal.get("/page/?elbedor.rm=views&elbedor.pm=full&p.view=plain", 200);

		assertEquals("<p class=\"infoview\">Plain</p>", full.trim());
		// editpnode: the PNode source form; sending changed source changes the module's pnode
		String page = portal.get("/page/?elbedor.rm=views&elbedor.pb=views&elbedor.pm=editpnode", 200);

		assertTrue(page, page.contains("&lt;view id=\"plain\" label=\"Plain\""));
		String source = "<pnode id=\"views\" type=\"Portal.Node/objectinfo2\"><parameter name=\"views\"><views>"
				+ "<view id=\"plain\" label=\"Changed\"><rule>1 == 1</rule><template><classification id=\"view\" value=\"info\"/></template></view>"
				+ "</views></parameter></pnode>";

		portal.post(find("<form name=\"PNodeEdit\" id=\"PNodeEdit\" action=\"([^\"]+)\"", page), 200, "p.PNodeCode", source,
				"p.SUBMIT", "Change PNode");
		page = portal.get("/page/?elbedor.rm=views&elbedor.pb=views&elbedor.pm=view", 200);
		assertTrue(page, page.contains("<p class=\"infoview\">Changed</p>"));
	}
}
