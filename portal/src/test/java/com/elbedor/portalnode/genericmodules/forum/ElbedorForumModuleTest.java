/*
 * Tests the forum module through a shared portal test server that is started on one page body.
 * Each test loads the page, takes the post form's action from the HTML with a regex, and posts a
 * title and body to it. The second test swaps in a different page body and a fresh session, then
 * restores both in a finally block so the other test still sees the original page.
 */
package com.elbedor.portalnode.genericmodules.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The forum module on a page (with the id PCC its rule names), showing the thread of a linked content: a post sent
 * through its form is stored and listed; the approve and delete links of a post act on that post.
 */
public class ElbedorForumModuleTest {

	/**
	 * Ordinary-user page body: it is used at start and put back after the second test.
	 */
	private static final String PAGE = "<pnode id=\"PCC\" type=\"Portal.Node/forum\"><title>Comments</title>"
			+ "<parameter name=\"isuser\">true</parameter><parameter name=\"linkid\">10007.5</parameter>"
			+ "<parameter name=\"contentid\">81101.1</parameter></pnode>"
			+ "<pbox id=\"main\"><moduleid>PCC</moduleid><windowstate>normal</windowstate></pbox>";

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// The content repository tables are prepared before the server starts, so posts are stored
		// there and the test can query them.
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(PAGE);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void postIsStoredAndListed() throws Exception {
		String page = portal.get("/page/", 200);
		// Group 1 captures the form's action URL, which is posted to next.
		Matcher form = Pattern.compile("<form class=\"forum-post\" method=\"post\" action=\"([^\"]*)\">").matcher(page);

		// Before any post is made, the heading must be followed directly by the form, with no post
		// item between them.
		assertTrue(page, page.contains("<h3>Discussion</h3><form class=\"forum-post\""));
		assertTrue(page, form.find());
		page = portal.post(form.group(1), 200, "postTitle", "First", "postBody", "Nice page.");
		assertTrue(page, page.contains("<h3>Discussion</h3><li class=\"post\"><b>First</b> Nice page.</li><form class=\"forum-post\""));
	}

	@Test
	public void postLinksApproveAndDeleteThePost() throws Exception {
		// Admin body with auto-approval off; its post template puts the post's action links right
		// after the bold name.
		String body = "<pnode id=\"PCC\" type=\"Portal.Node/forum\"><title>Comments</title><parameter name=\"isadmin\">true</parameter>"
				+ "<parameter name=\"autoapproveposts\">false</parameter><parameter name=\"linkid\">10007.5</parameter><parameter name=\"contentid\">81101.1</parameter>"
				+ "<parameter name=\"templatepostbody\"><![CDATA[<li class=\"post\"><b><insert name></b> <insertportal postActions></li>]]></parameter></pnode>"
				+ "<pbox id=\"main\"><moduleid>PCC</moduleid><windowstate>normal</windowstate></pbox>";
		portal.setPageBody(body);
		portal.newSession();
		try {
			String page = portal.get("/page/", 200);
			Matcher form = Pattern.compile("<form class=\"forum-post\" method=\"post\" action=\"([^\"]*)\">").matcher(page);
			assertTrue(page, form.find());
			page = portal.post(form.group(1), 200, "postTitle", "Later", "postBody", "Gone soon.");
			Matcher approve = Pattern.compile("<b>Later</b> <a href=\"([^\"]*)\">approve</a>").matcher(page);
			assertTrue(page, approve.find());
			portal.get(approve.group(1), 200);
			// Joins two attribute rows of the same content: the row whose name is 'Later' and its
			// flag_approved row, which must read 1 after the approve link is followed.
			try (Connection conn = TestDatabase.connect(); ResultSet approved = conn.createStatement().executeQuery(
					"SELECT a.value_int FROM contentattribute a JOIN contentattribute n ON n.contentid = a.contentid"
							+ " WHERE n.name = 'name' AND n.value_text = 'Later' AND a.name = 'flag_approved'")) {
				assertTrue(approved.next());
				assertEquals(1, approved.getInt(1));
			}
			// Searches the page from before approval; the lazy .*? skips the approve link to reach
			// this post's delete link.
			Matcher delete = Pattern.compile("<b>Later</b> .*?<a href=\"([^\"]*)\">delete</a>").matcher(page);
			assertTrue(page, delete.find());
			page = portal.get(delete.group(1), 200);
			assertFalse(page, page.contains("<b>Later</b>"));
		} finally {
			// Restores the original body and session even when an assertion fails.
			portal.setPageBody(PAGE);
			portal.newSession();
		}
	}
}
