package com.elbedor.portalnode.genericmodules.forum2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The second forum module on a page: a forum, a thread in it and a reply to the thread are stored and listed, the
 * visitor subscribes to the forum (the subscription is stored and the forum shows as subscribed), a reply and a thread that wait for approval are approved; a forum without name shows the module's message.
 */
public class ElbedorForumModuleTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(page("role_admin"));
	}

	/**
	 * The page with the forum module whose user has the given role
	 */
	private static String page(String role) {
		return "<pnode id=\"forum\" type=\"Portal.Node/forum2\"><title>Forum</title>"
				+ "<parameter name=\"" + role + "\">true</parameter></pnode>"
				+ "<pbox id=\"main\"><moduleid>forum</moduleid><windowstate>normal</windowstate></pbox>";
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

	/**
	 * Post the form of the given class on the page with a name and a message
	 */
	private static String add(String page, String form, String name, String message) throws Exception {
		String action = find(page, "<form class=\"" + form + "\" method=\"post\" action=\"([^\"]*)\"><input type=\"hidden\" name=\"action\" value=\"([^\"]*)\"/>");
		String actionName = find(page, "<form class=\"" + form + "\" method=\"post\" action=\"[^\"]*\"><input type=\"hidden\" name=\"action\" value=\"([^\"]*)\"/>");

		return portal.post(action, 200, "action", actionName, "name", name, "message", message);
	}

	@Test
	public void threadAndReplyAreStoredAndListed() throws Exception {
		String page = add(portal.get("/page/", 200), "add-forum", "Gardening", "about plants");
		page = portal.get(find(page, "<li><a href=\"([^\"]*)\">Gardening</a> about plants"), 200);
		page = add(page, "add-thread", "Roses", "When to cut them?");
		assertTrue(page, page.contains("\">Roses</a> (1)</li>"));

		page = portal.get(find(page, "<li><a href=\"([^\"]*)\">Roses</a>"), 200);
		page = add(page, "add-post", "Re: Roses", "In spring.");
		assertTrue(page, page.contains("<h4>Roses</h4>\n<p>When to cut them?</p>\n<ul class=\"posts\">\n<li>In spring.</li>"));
		assertTrue(page, page.contains("\">Roses</a> (2)</li>"));

		page = portal.get(find(page, "about plants <a href=\"([^\"]*)\">subscribe</a>"), 200);
		assertTrue(page, page.contains("<p class=\"message\">Subscribed.</p>"));
		assertTrue(page, page.contains("about plants (subscribed)"));
	}

	@Test
	public void waitingPostIsApproved() throws Exception {
		String page = add(portal.get("/page/", 200), "add-forum", "Birds", "about birds");
		page = portal.get(find(page, "<li><a href=\"([^\"]*)\">Birds</a> about birds"), 200);
		add(page, "add-thread", "Owls", "Where do they sleep?");

		// a user who may only write: his reply waits for approval
		portal.setPageBody(page("role_create"));
		portal.newSession();
		try {
			page = portal.get(find(portal.get("/page/", 200), "<li><a href=\"([^\"]*)\">Birds</a>"), 200);
			page = add(portal.get(find(page, "<li><a href=\"([^\"]*)\">Owls</a>"), 200), "add-post", "Re: Owls", "In barns.");
			assertTrue(page, page.contains("<p class=\"message\">Your reply waits for approval.</p>"));
		} finally {
			portal.setPageBody(page("role_admin"));
			portal.newSession();
		}

		// the administrator approves it
		page = portal.get(find(portal.get("/page/", 200), "<li><a href=\"([^\"]*)\">Birds</a>"), 200);
		page = portal.get(find(page, "<li><a href=\"([^\"]*)\">Owls</a>"), 200);
		page = portal.get(find(page, "<li>In barns. <a href=\"([^\"]*)\">approve</a></li>"), 200);
		assertTrue(page, page.contains("<li>In barns.</li>") && !page.contains("class=\"message\""));
	}

	/**
	 * The approval status (forum_flag_approved) stored for the forum object with the given id
	 */
	private static int approvalStatus(String id) throws Exception {
		try (Connection conn = TestDatabase.connect();
				PreparedStatement ps = conn.prepareStatement("SELECT value_int FROM contentattribute WHERE contentid = ? AND name = ?")) {
			ps.setString(1, id);
			ps.setString(2, "forum_flag_approved");
			ResultSet rs = ps.executeQuery();
			assertTrue(id, rs.next());
			return rs.getInt(1);
		}
	}

	@Test
	public void waitingThreadIsApproved() throws Exception {
		add(portal.get("/page/", 200), "add-forum", "Fish", "about fish");

		// a user who may only write: his thread waits for approval
		portal.setPageBody(page("role_create"));
		portal.newSession();
		try {
			add(portal.get(find(portal.get("/page/", 200), "<li><a href=\"([^\"]*)\">Fish</a>"), 200), "add-thread", "Carps", "How old?");
		} finally {
			portal.setPageBody(page("role_admin"));
			portal.newSession();
		}

		// the administrator approves it from the forum's thread list
		String page = portal.get(find(portal.get("/page/", 200), "<li><a href=\"([^\"]*)\">Fish</a>"), 200);
		String approve = find(page, ">Carps</a> \\(\\d+\\) <a href=\"([^\"]*)\">approve</a></li>");
		String id = find(approve, "p\\.id=([^&]*)");
		assertEquals(2, approvalStatus(id));
		page = portal.get(approve, 200);
		assertEquals(1, approvalStatus(id));
		assertTrue(page, page.contains(">Carps</a> (1)</li>"));
	}

	@Test
	public void forumWithoutNameShowsTheMessage() throws Exception {
		String page = add(portal.get("/page/", 200), "add-forum", "", "nameless");

		assertTrue(page, page.contains("<p class=\"message\">Please enter a name.</p>"));
	}
}
