package com.elbedor.portalnode.genericmodules.forum;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The forum module on a page (with the id PCC its rule names), showing the thread of a linked content: a post sent
 * through its form is stored and listed.
 */
public class ElbedorForumModuleTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"PCC\" type=\"Portal.Node/forum\"><title>Comments</title>"
				+ "<parameter name=\"isuser\">true</parameter><parameter name=\"linkid\">10007.5</parameter>"
				+ "<parameter name=\"contentid\">81101.1</parameter></pnode>"
				+ "<pbox id=\"main\"><moduleid>PCC</moduleid><windowstate>normal</windowstate></pbox>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void postIsStoredAndListed() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher form = Pattern.compile("<form class=\"forum-post\" method=\"post\" action=\"([^\"]*)\">").matcher(page);

		assertTrue(page, page.contains("<h3>Discussion</h3><form class=\"forum-post\""));
		assertTrue(page, form.find());
		page = portal.post(form.group(1), 200, "postTitle", "First", "postBody", "Nice page.");
		assertTrue(page, page.contains("<h3>Discussion</h3><li class=\"post\"><b>First</b> Nice page.</li><form class=\"forum-post\""));
	}
}
