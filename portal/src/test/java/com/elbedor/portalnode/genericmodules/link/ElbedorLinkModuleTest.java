package com.elbedor.portalnode.genericmodules.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The links module on a page twice (maximized): as a proposer and as an approver. A proposed link waits for approval
 * (only the approver lists it) and, approved, is listed to the proposer; a link without url shows the module's error;
 * a list of more than ten links is paged; a double quote in a url is dropped.
 * The second links module's test runs the same through its own type.
 */
public class ElbedorLinkModuleTest {

	private static PortalTestServer portal;

	/**
	 * the module type (and the class of its output's div)
	 */
	private static String type;

	@BeforeClass
	public static void start() throws Exception {
		start("links");
	}

	/**
	 * Place the module of the given type twice on the page
	 */
	protected static void start(String moduleType) throws Exception {
		type = moduleType;
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"links\" type=\"Portal.Node/" + type + "\"><title>Links</title>"
				+ "<parameter name=\"role_new\">true</parameter><windowstate>maximized</windowstate></pnode>"
				+ "<pnode id=\"approval\" type=\"Portal.Node/" + type + "\"><title>Approval</title>"
				+ "<parameter name=\"role_approve\">true</parameter><windowstate>maximized</windowstate></pnode>"
				+ "<pnode id=\"editor\" type=\"Portal.Node/" + type + "\"><title>Editor</title>"
				+ "<parameter name=\"role_edit\">true</parameter><windowstate>maximized</windowstate></pnode>"
				+ "<pbox id=\"b1\"><moduleid>links</moduleid></pbox><pbox id=\"b2\"><moduleid>approval</moduleid></pbox>"
				+ "<pbox id=\"b3\"><moduleid>editor</moduleid></pbox>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * The output of the module with the given id on the page
	 */
	private static String box(String id) throws Exception {
		String page = portal.get("/page/", 200);

		for (String part : page.split("<div class=\"" + type + "\">")) {
			if (part.contains("elbedor.am=" + id + "&")) {
				return part;
			}
		}
		throw new AssertionError(page);
	}

	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue(text, m.find());
		return m.group(1);
	}

	/**
	 * Propose a link through the proposer's form; the page answered
	 */
	private static String propose(String url) throws Exception {
		return propose(url, "a search engine");
	}

	/**
	 * Propose a link with the given description through the proposer's form; the page answered
	 */
	private static String propose(String url, String description) throws Exception {
		String form = portal.get(find(box("links"), "<a class=\"add\" href=\"([^\"]*)\">"), 200);

		return portal.post(find(form, "<form class=\"link-edit\" method=\"post\" action=\"([^\"]*)\">"), 200, "linkurl", url,
				"linkdescription", description, "submit", "OK");
	}

	/**
	 * Approve the proposed link with the given url in the approver's list
	 */
	private static void approve(String url) throws Exception {
		String approval = box("approval");
		String id = find(approval, "<li><input type=checkbox name=\"p.linkid\" value=\"([^\"]*)\"> <a target=\"_blank\" href=\"http://"
				+ Pattern.quote(url) + "\">");

		portal.post(find(approval, "<form class=\"link-list\" method=\"post\" action=\"([^\"]*)\">"), 200, "p.linkid", id, "submit", "Approve");
	}

	/**
	 * Search the proposer's links for the given text through its search form
	 */
	private static void search(String text) throws Exception {
		portal.post(find(box("links"), "<form class=\"link-search\" method=\"post\" action=\"([^\"]*)\">"), 200, "linksearch", text,
				"linkcategory", "AllCategories");
	}

	@Test
	public void proposedLinkIsApproved() throws Exception {
		propose("www.example.org");
		assertFalse(box("links").contains("www.example.org"));
		String approval = box("approval");
		String id = find(approval, "<li><input type=checkbox name=\"p.linkid\" value=\"([^\"]*)\"> <a target=\"_blank\" href=\"http://www.example.org\">www.example.org</a> \\(proposed\\) a search engine</li>");

		portal.post(find(approval, "<form class=\"link-list\" method=\"post\" action=\"([^\"]*)\">"), 200, "p.linkid", id, "submit", "Approve");
		assertTrue(box("links"), box("links").contains("<a target=\"_blank\" href=\"http://www.example.org\">www.example.org</a> (approved) a search engine</li>"));
	}

	@Test
	public void searchFindsPartOfTheDescription() throws Exception {
		propose("www.tides.example", "Tide tables");
		approve("www.tides.example");
		try {
			search("tide");
			String links = box("links");

			assertTrue(links, links.contains("www.tides.example</a> (approved) Tide tables</li>"));
			assertFalse(links, links.contains("No links yet."));
			assertFalse(links, links.contains("www.example.org"));
		} finally {
			search("");
		}
	}

	/**
	 * Eleven proposed links (sorted after the other tests' links): the approver's list shows ten, its page link 2 the
	 * eleventh, which is approved there
	 */
	@Test
	public void eleventhLinkIsOnTheNextPage() throws Exception {
		for (int i = 0; i <= 10; i++) {
			propose(String.format("www.zz%02d.example", i));
		}
		String approval = box("approval");

		assertEquals(approval, 10, approval.split("<li>", -1).length - 1);
		assertFalse(approval, approval.contains("www.zz10.example"));
		portal.get(find(approval, "<a href=\"([^\"]*)\">2</a>"), 200);
		try {
			approve("www.zz10.example");
			assertTrue(box("links"), box("links").contains("www.zz10.example</a> (approved)"));
		} finally {
			portal.get(find(box("approval"), "<a href=\"([^\"]*)\">1</a>"), 200);
		}
	}

	/**
	 * Check the link with the given url in the list of the module with the given id and press the given button
	 */
	private static void press(String id, String url, String button) throws Exception {
		String box = box(id);
		String linkid = find(box, "<li><input type=checkbox name=\"p.linkid\" value=\"([^\"]*)\"> <a target=\"_blank\" href=\"http://"
				+ Pattern.quote(url) + "\">");

		portal.post(find(box, "<form class=\"link-list\" method=\"post\" action=\"([^\"]*)\">"), 200, "p.linkid", linkid, "submit", button);
	}

	/**
	 * An editor (who approves as well) deletes a proposed link: it is not approved by that (the proposer still does
	 * not list it); an approved link he deletes is gone
	 */
	@Test
	public void deletingAProposedLinkDoesNotApproveIt() throws Exception {
		propose("www.pending.example");
		press("editor", "www.pending.example", "Delete");
		assertFalse(box("links"), box("links").contains("www.pending.example"));

		propose("www.gone.example");
		approve("www.gone.example");
		assertTrue(box("links"), box("links").contains("www.gone.example</a> (approved)"));
		press("editor", "www.gone.example", "Delete");
		assertFalse(box("links"), box("links").contains("www.gone.example"));
		assertFalse(box("editor"), box("editor").contains("www.gone.example"));
	}

	/**
	 * A double quote in a proposed url is dropped when the link is stored: the url (with its query string) stays
	 * whole in the editor's form field
	 */
	@Test
	public void quoteInUrlIsDropped() throws Exception {
		propose("www.quote.example/?q=\"a\"&r=1");
		String editor = box("editor");
		String id = find(editor, "<input type=checkbox name=\"p.linkid\" value=\"([^\"]*)\"> <a target=\"_blank\" href=\"http://www.quote.example/");
		// the editor opens the link's form (the edit URL of the list's action column)
		String page = portal.get(find(editor, "<form class=\"link-list\" method=\"post\" action=\"([^\"]*)\">")
				.replace("p.action=approve", "p.action=linkedit&p.linkid=" + id), 200);
		try {
			assertTrue(page, page.contains("<input name=\"linkurl\" value=\"www.quote.example/?q=a&r=1\"/>"));
		} finally {
			portal.post(find(page, "<form class=\"link-edit\" method=\"post\" action=\"([^\"]*)\">"), 200, "submit", "Cancel");
		}
	}

	@Test
	public void linkWithoutUrlShowsTheError() throws Exception {
		String page = propose("");

		assertTrue(page, page.contains("<p class=\"error\">Please enter a valid url.</p>"));
	}
}
