package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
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
 * machine: a posted search term lists the stored pages that hold it.
 */
public class ContentSearchModuleTest {

	private static PortalTestServer portal;

	private static ContentSearchServer searchServer;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		searchServer = new ContentSearchServer(0, "jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME,
				TestDatabase.USER, TestDatabase.PASSWORD);
		searchServer.start();
		portal = PortalTestServer.start("<pnode id=\"search\" type=\"Portal.Node/contentsearch\"><parameter name=\"url\">http://127.0.0.1:"
				+ searchServer.getPort() + "/search?q=</parameter></pnode>");
		CNWriteableDatasource cn = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		for (String name : new String[] { "Harbour news", "Mountain report", "Harbour festival" }) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("obj_type", 10007);
			params.put("name", name);
			Changeable page = cn.create(params);
			cn.insert(Collections.singletonList(page));
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		searchServer.stop();
	}

	@Test
	public void searchListsTheHits() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">").matcher(page);
		assertTrue(page, form.find());

		page = portal.post(form.group(1), 200, "p.search", "Harbour");
		assertTrue(page, page.contains("<p>2 hits</p>"));
		assertTrue(page, page.matches("(?s).*<li><a href=\"[^\"]+contentid=10007\\.1[^\"]*\">Harbour news</a></li><li><a href=\"[^\"]+\">Harbour festival</a></li>.*"));
		assertTrue(page, !page.contains("Mountain"));
	}
}
