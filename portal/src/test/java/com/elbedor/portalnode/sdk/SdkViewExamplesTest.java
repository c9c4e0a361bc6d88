package com.elbedor.portalnode.sdk;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The SDK's examples that render through the view plugin (the SDK's SamplePlugin) and the portal's form plugin, on a
 * portal page behind the licence gate, their forms posted as a browser posts them.
 */
public class SdkViewExamplesTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.startBeside(pnode("calc", "calculator") + pnode("history", "history") + pnode("advanced", "advancedview")
				// an object module of the portal that hands its entry to the history module's parameter "data"
				+ "<pnode id=\"note\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"entry\"><view id=\"entry\" label=\"Note\">"
				+ "<textcomponent id=\"text\"><label>Note</label></textcomponent><buttoncomponent id=\"note\"><label>Note</label><actions>"
				+ "<action class=\"GeneralViewAction\"><parameters><parameter id=\"set\">portal.modules.history.parameters.data = view.components.text.data"
				+ "</parameter></parameters></action></actions></buttoncomponent></view></views></parameter></pnode>\n"
				+ pnode("users", "resolvable") + pnode("sample", "sampleplugin") + pnode("search", "googlesearch")
				// the search's hits show in the maximized window state
				+ "<pbox id=\"bsearch\"><moduleid>search</moduleid><windowstate>maximized</windowstate></pbox>", "/SDK", "src/sdk/webapp", "/search",
				"../stubs/webapps/search");
		System.setProperty("com.elbedor.portalnode.googlesearch.endpoint", portal.base.replace("/Portal.Node", "/search/"));
	}

	private static String pnode(String id, String type) {
		return "<pnode id=\"" + id + "\" type=\"SDK/" + type + "\"><title>" + id + "</title></pnode>\n";
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * Post the form of the module as a browser does: the text fields of the given components with the given values
	 * (component id, value, ...) and the button with the given label; of a module shown twice the last form
	 */
	private static String submit(String module, String button, String... values) throws Exception {
		String page = portal.get("/page/", 200);
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+elbedor\\.am=" + module + "\\.[^\"]+)\"(.*?)</form>").matcher(page);

		assertTrue(page, form.find());
		int last = form.start();

		while (form.find()) {
			last = form.start();
		}
		form.find(last);
		String[] post = new String[values.length + 2];

		for (int i = 0; i < values.length; i += 2) {
			Matcher field = Pattern.compile("name=\"([^\"]+\\.c\\." + values[i] + "\\.text)\"").matcher(form.group(2));
			assertTrue(form.group(2), field.find());
			post[i] = field.group(1);
			post[i + 1] = values[i + 1];
		}
		Matcher submit = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\" value=\"" + Pattern.quote(button) + "\"").matcher(form.group(2));
		assertTrue(form.group(2), submit.find());
		post[values.length] = submit.group(1);
		post[values.length + 1] = button;
		return portal.post(form.group(1), 200, post);
	}

	@Test
	public void calculatorComputesIntoTheHistory() throws Exception {
		String page = submit("calc", "+", "input1", "7", "input2", "5");

		assertTrue(page, page.contains("c.output.text\" value=\"12\""));
		// the history module lists what the calculator computed
		assertTrue(page, page.contains("<li>7 + 5 = 12</li>"));
		page = submit("note", "Note", "text", "noted");
		assertTrue(page, page.contains("<li>7 + 5 = 12</li>\n\t<li>noted</li>"));
		page = submit("calc", "*", "input1", "7", "input2", "6");
		assertTrue(page, page.contains("c.output.text\" value=\"42\""));
		page = submit("calc", "/", "input1", "7", "input2", "0");
		assertTrue(page, page.contains("Invalid operation"));
	}

	@Test
	public void searchShowsItsHits() throws Exception {
		String page = submit("search", "Search", "query", "web service", "license", "any");

		assertTrue(page, page.contains("Results 1 - 2 of about 2 for <b>web service</b>"));
		assertTrue(page, page.contains(">The datasource web service</a>"));
		// an empty query is refused by the form
		page = submit("search", "Search", "query", "", "license", "any");
		assertTrue(page, page.contains("bsearch.search.GoogleSearch.c.query.text\" value=\"\"/> <span class=\"error\">"));
		// the service refuses a blank key: the example shows the failure at the query
		page = submit("search", "Search", "query", "portal", "license", " ");
		assertTrue(page, page.contains("bsearch.search.GoogleSearch.c.query.text\" value=\"portal\"/> <span class=\"error\">Search service {"));
	}

	@Test
	public void advancedViewSwitchesViews() throws Exception {
		String page = submit("advanced", "Show", "name", "Ada", "city", "London");
		Matcher back = Pattern.compile("<div class=\"sdk-advancedview\">.*?<a href=\"([^\"]+)\">back</a>", Pattern.DOTALL).matcher(page);

		assertTrue(page, back.find());
		assertTrue(back.group(), back.group().contains("<p>name: Ada</p>") && back.group().contains("<p>city: London</p>"));
		page = portal.get(back.group(1), 200);
		assertTrue(page, !page.contains("sdk-advancedview") && page.contains("elbedor.am=advanced."));
	}

	@Test
	public void resolvableDatasourceListsItsUsers() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<tr><td>Angelina</td><td>Jolie</td></tr>") && page.contains("<tr><td>Brad</td><td>Pitt</td></tr>"));
	}

	@Test
	public void samplePluginKeepsItsValue() throws Exception {
		submit("sample", "Keep", "value", "first");
		String page = submit("sample", "Keep", "value", "second");

		assertTrue(page, page.contains("<p class=\"sdk-sampleplugin\">Sample value: second (before: first)</p>"));
	}
}
