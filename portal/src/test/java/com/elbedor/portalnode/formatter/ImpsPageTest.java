/*
 * Starts a portal whose page puts one module of type Portal.Node/imps in the box main, then checks
 * the rendered HTML for one list item per formatter function. The first request has to come before
 * the objects are stored, and the page is rendered a second time so the query item sees them.
 */
package com.elbedor.portalnode.formatter;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The imps of the shipped formatter section, called by the template of a module placed on a page behind the licence
 * gate: each shows the value it computes.
 */
public class ImpsPageTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// The tables are prepared before the portal starts, so the CN datasource it creates works
		// on them.
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"imps\" type=\"Portal.Node/imps\"><title>Imps</title></pnode>"
				+ "<pbox id=\"main\"><moduleid>imps</moduleid><windowstate>normal</windowstate></pbox>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void templateShowsWhatEachImpComputes() throws Exception {
		// the first page creates the datasource CN (and its tables); then objects for the query
		portal.get("/page/", 200);
		// The cast holds only while CN is configured as a writeable datasource.
		WriteableDatasource ds = (WriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		List objects = new ArrayList();
		for (String name : new String[] { "pear", "apple" }) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("obj_type", 80999);
			params.put("name", name);
			objects.add(ds.create(params));
		}
		// Both objects are stored in one insert call.
		ds.insert(objects);

		// This second render is the one checked: it runs after the insert, so the query imp finds
		// both objects.
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<li>sum: 42.0</li>"));
		// The objects were stored as pear then apple, yet they are listed as apple then pear, so
		// the query orders them by name and does not keep insertion order.
		assertTrue(page, page.contains("<li>query: apple pear</li>"));
		// The number is shown with two decimals and a comma as the thousands separator.
		assertTrue(page, page.contains("<li>number: 1,234.57</li>"));
		// The expected date is built from today's date in the same MM/dd/yy pattern.
		assertTrue(page, page.contains("<li>date: " + new SimpleDateFormat("MM/dd/yy").format(new Date()) + "</li>"));
		assertTrue(page, page.contains("<li>rule: false true</li>"));
		assertTrue(page, page.contains("<li>plink: plink:10007.1</li>"));
		assertTrue(page, page.contains("<li>translation: Hello from the dictionary</li>"));
		// The string imp escapes markup, so <b>&</b> comes out as entities.
		assertTrue(page, page.contains("<li>string: &lt;b&gt;&amp;&lt;/b&gt;</li>"));
	}
}
