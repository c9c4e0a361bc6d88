/*
 * Prepares the content repository tables, starts a ContentSearchServer on a free port reading the
 * same MySQL database, and starts a portal with two contentsearch modules that both query that
 * server's /search?q= URL, the second maximized. Three pages are stored once for the class. The
 * paging test adds eleven more, so stored data is shared by the tests and grows as they run. Each
 * test finds a form's action URL in the rendered page by a regular expression, posts a term as
 * p.search, and checks the hit count and links in the answer.
 */
package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

import searchserver.ContentSearchServer;

/**
 * The content search module with its shipped templates on a page, asking the content search stand-in on this
 * machine: a posted search term lists the stored pages that hold it. A second one, maximized, lists its hits ten a
 * page with links to the other pages.
 */
public class ContentSearchModuleTest {

	private static PortalTestServer portal;

	private static ContentSearchServer searchServer;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		// Port 0 lets the system pick a free port; getPort reads it back for the module URLs.
		searchServer = new ContentSearchServer(0, "jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME,
				TestDatabase.USER, TestDatabase.PASSWORD);
		searchServer.start();
		portal = PortalTestServer.start("<pnode id=\"search\" type=\"Portal.Node/contentsearch\"><parameter name=\"url\">http://127.0.0.1:"
				+ searchServer.getPort() + "/search?q=</parameter></pnode><pnode id=\"searchmax\" type=\"Portal.Node/contentsearch\"><parameter name=\"url\">http://127.0.0.1:"
				+ searchServer.getPort() + "/search?q=</parameter><windowstate>maximized</windowstate></pnode>");
		// Stored in this order, "Harbour news" is the first page of type 10007, which is why the
		// first test expects contentid 10007.1 in its link.
		for (String name : new String[] { "Harbour news", "Mountain report", "Harbour festival" }) {
			storePage(name);
		}
	}

	/**
	 * Store a page (type 10007) of the given name in the content repository
	 */
	private static void storePage(String name) throws Exception {
		CNWriteableDatasource cn = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 10007);
		params.put("name", name);
		// create only builds the object; insert stores it.
		Changeable page = cn.create(params);
		cn.insert(Collections.singletonList(page));
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		searchServer.stop();
	}

	@Test
	public void searchListsTheHits() throws Exception {
		String page = portal.get("/page/", 200);
		// Takes the first form on the page, whichever module rendered first.
		Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">").matcher(page);
		assertTrue(page, form.find());

		page = portal.post(form.group(1), 200, "p.search", "Harbour");
		// "Harbour" is in two of the three stored names, so two hits; "Mountain report" must not
		// be listed.
		assertTrue(page, page.contains("<p>2 hits</p>"));
		// (?s) lets .* cross line breaks. The hits must come in storing order, news before
		// festival.
		assertTrue(page, page.matches("(?s).*<li><a href=\"[^\"]+contentid=10007\\.1[^\"]*\">Harbour news</a></li><li><a href=\"[^\"]+\">Harbour festival</a></li>.*"));
		assertTrue(page, !page.contains("Mountain"));
	}

	@Test
	public void resetClearsTheHitCount() throws Exception {
		String page = portal.get("/page/", 200);
		// The "&" after elbedor.am=search keeps this from matching the form of searchmax, whose id
		// only begins with search.
		Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+elbedor\\.am=search&[^\"]*)\">").matcher(page);
		assertTrue(page, form.find());

		page = portal.post(form.group(1), 200, "p.search", "Mountain");
		assertTrue(page, page.contains("<p>1 hits</p>"));
		// the module's reset action (the search form's URL with the action doReset)
		page = portal.post(form.group(1).replace("p.action=doSearch", "p.action=doReset"), 200);
		assertTrue(page, page.contains("<p>0 hits</p>") && !page.contains("Mountain report"));
	}

	@Test
	public void maximizedViewPagesThroughTheHits() throws Exception {
		// Eleven pages, one more than a page of ten, so the second page lists exactly one. %02d
		// gives "Lighthouse 01" to "Lighthouse 11", which is the two-digit form hits() matches.
		for (int i = 1; i <= 11; i++) {
			storePage(String.format("Lighthouse %02d", i));
		}
		String page = portal.get("/page/", 200);
		Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+elbedor\\.am=searchmax[^\"]*)\">").matcher(page);
		assertTrue(page, form.find());

		page = portal.post(form.group(1), 200, "p.search", "Lighthouse");
		assertTrue(page, page.contains("<p>11 hits</p>"));
		Set<String> shown = hits(page);
		// hits() collects names in a set, so this counts distinct names: ten on the first page.
		assertTrue(page, shown.size() == 10);
		// The pager link labelled 2 leads to the second page of hits.
		Matcher next = Pattern.compile("<a href=\"([^\"]+)\">2</a>").matcher(page);
		assertTrue(page, next.find());

		page = portal.get(next.group(1), 200);
		// The second page still shows the term in the input and the total of 11, so the search
		// survives the GET request.
		assertTrue(page, page.contains("value=\"Lighthouse\"") && page.contains("<p>11 hits</p>"));
		Set<String> rest = hits(page);
		// The one hit on page two must be a name not already shown on page one.
		assertTrue(page, rest.size() == 1 && !shown.containsAll(rest));
	}

	/**
	 * The names of the listed Lighthouse hits of a page
	 */
	private static Set<String> hits(String page) {
		// A TreeSet drops a name listed twice and keeps the names sorted.
		Set<String> names = new TreeSet<String>();
		// Only links whose text is "Lighthouse" and two digits count, so the Harbour and Mountain
		// pages never enter the set.
		Matcher hit = Pattern.compile("<li><a href=\"[^\"]+\">(Lighthouse \\d\\d)</a></li>").matcher(page);
		while (hit.find()) {
			names.add(hit.group(1));
		}
		return names;
	}
}
