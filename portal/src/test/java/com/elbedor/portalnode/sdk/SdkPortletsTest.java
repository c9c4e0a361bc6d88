/*
 * Deploys the SDK's portlet application beside the portal with one page of eight SDK portlets,
 * after filling the CN datasource with four persons of type 1001. The tests read the rendered
 * page, follow urls scraped from it (the stylesheet resource, the AJAX post target, the event
 * sender's link) and check each portlet's output. One test swaps the page body and restores it in
 * a finally block with a new session, so the other tests see the original page whatever their
 * order.
 */
package com.elbedor.portalnode.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The SDK's portlet application (src/sdk/webapp, context /SDK) deployed beside the portal: its examples on a portal
 * page behind the licence gate.
 */
public class SdkPortletsTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// the module datasource CN (a content repository on the test database) holds persons for the post-processors
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		// PAGE is a static field declared below, but it is set when the class is initialised,
		// before start runs, so it is already built here.
		portal = PortalTestServer.startBeside(PAGE, "/SDK", "src/sdk/webapp");
		WriteableDatasource cn = (WriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		List<Changeable> persons = new ArrayList<Changeable>();

		for (String name : new String[] { "Brad Pitt", "angelina Jolie", "Bob Bauer", "Carl clay" }) {
			Map<String, Object> person = new HashMap<String, Object>();

			person.put("obj_type", 1001);
			// Each name has exactly one space: the part before it becomes firstname, the part
			// after it surname.
			person.put("firstname", name.split(" ")[0]);
			person.put("surname", name.split(" ")[1]);
			persons.add(cn.create(person));
		}
		// All four persons are inserted in one call.
		cn.insert(persons);
	}

	private static String pnode(String id, String type) {
		// Each portlet gets its id as its title; type names the portlet within the SDK
		// application.
		return "<pnode id=\"" + id + "\" type=\"SDK/" + type + "\"><title>" + id + "</title></pnode>\n";
	}

	private static final String PAGE = pnode("hello", "helloworld") + pnode("clock", "simpletemplate") + pnode("css", "serveresource")
			+ pnode("ajax", "simpleajax") + pnode("sender", "eventsender") + pnode("receiver", "eventreceiver") + pnode("history", "history")
			+ pnode("persons", "postprocessor");

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		// Prepares the repository tables again once the server has stopped, so the four persons do
		// not stay behind.
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
	}

	@Test
	public void examplesRender() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("Hello World!"));
		assertTrue(page, page.matches("(?s).*<p class=\"sdk-simpletemplate\">Now: [^$<]+</p>.*"));
		// the imp of the portal's formatter section
		assertTrue(page, page.contains("<p class=\"sdk-l33t\">PH@813z @nd 3l83dor</p>"));
	}

	@Test
	public void postProcessorsFilterAndSortThePersons() throws Exception {
		// Line breaks between results become a bar, so a list reads as one string; Brad Pitt<br/>
		// Bob Bauer becomes Brad Pitt|Bob Bauer.
		String page = portal.get("/page/", 200).replaceAll("\\s*<br/>\\s*", "|");

		// The StartsWith filter keeps Brad and Bob, and both of their orders are accepted.
		assertTrue(page, page.contains("<b>filter(object.obj_type == 1001, 'com.elbedor.portalnode.sdk.filter.StartsWith', ['firstname', 'B'])</b>|Brad Pitt|Bob Bauer|<h1>")
				|| page.contains("['firstname', 'B'])</b>|Bob Bauer|Brad Pitt|<h1>"));
		// case ignored in sorting
		assertTrue(page, page.contains("'com.elbedor.portalnode.sdk.filter.Sorter', 'surname')</b>|Bob Bauer|Carl clay|angelina Jolie|Brad Pitt|<h1>"));
		assertTrue(page, page.contains("'com.elbedor.portalnode.sdk.filter.Sorter', 'surname')</b>|Bob Bauer|Brad Pitt|"));
	}

	@Test
	public void resourceAndAjaxAnswerArrive() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher css = Pattern.compile("<link rel=\"stylesheet\" type=\"text/css\" href=\"([^\"]+)\"").matcher(page);
		// The AJAX portlet's script passes its target url as the first quoted argument of $.post.
		Matcher ajax = Pattern.compile("\\$\\.post\\(\"([^\"]+)\"").matcher(page);

		assertTrue(page, css.find());
		assertTrue(portal.get(css.group(1), 200).contains(".serveResourceTestBroken { display: none; }"));
		assertTrue(page, ajax.find());
		String answer = portal.post(ajax.group(1), 200, "name", "<b>Ada</b>");

		// The posted markup has to come back escaped, so Ada shows as text and not in bold.
		assertTrue(answer, answer.contains("<u>Your input</u>: &lt;b&gt;Ada&lt;/b&gt;<br/>"));
	}

	@Test
	public void receiverCountsTheSendersEvents() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("Received 0 events so far."));
		// Each click answers with a page holding a fresh link, so the link is scraped again from
		// the last answer; two clicks make two events.
		for (int i = 0; i < 2; i++) {
			Matcher click = Pattern.compile("Click <a href=\"([^\"]+)\">me</a>").matcher(page);

			assertTrue(page, click.find());
			page = portal.get(click.group(1), 200);
		}
		assertTrue(page, page.contains("Received 2 events so far."));
	}

	@Test
	public void anotherPortletUnderAnIdInUseRendersItself() throws Exception {
		assertTrue(portal.get("/page/", 200).contains("Hello World!"));
		// the master template changed: the id hello now names the portlet simpleajax (read anew for a new session)
		portal.setPageBody(pnode("hello", "simpleajax"));
		try {
			portal.newSession();
			String page = portal.get("/page/", 200);

			assertFalse(page, page.contains("Hello World!"));
			assertTrue(page, page.contains("$.post(\""));
		} finally {
			// Restored in finally, with a new session below, so the tests that follow load the
			// original page even if an assertion above failed.
			portal.setPageBody(PAGE);
			portal.newSession();
		}
	}
}
