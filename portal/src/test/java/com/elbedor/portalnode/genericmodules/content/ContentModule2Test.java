/*
 * Prepares the node database tables and starts the portal with no page body; the single test then
 * loads the portal's node configuration, creates a template and a page with a text tag in one
 * transaction, commits it, and places a content2 module on the portal page that names that page.
 * Fetching the portal page then checks that the module shows the page rendered through its
 * template.
 */
package com.elbedor.portalnode.genericmodules.content;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.portalnode.PortalTestServer;

/**
 * Content module 2 (declared in the portal's portlet application) placed on a portal page renders a page of the
 * node database that the portal's shipped node configuration (pointed at the test database) names.
 */
public class ContentModule2Test {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(NodeDatabase.tables());
		// No page body here: the test sets the body itself once the page it names exists.
		portal = PortalTestServer.start(null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		// Preparing the tables again after the portal stops leaves them without the rows the test
		// committed.
		TestDatabase.prepare(NodeDatabase.tables());
	}

	@Test
	public void moduleRendersANodeDatabasePage() throws Exception {
		// The configuration file's URL is both the factory key here and the module's configuration
		// parameter, so both read the same configuration.
		String key = new File(portal.configuration, "contentnode.properties").toURI().toURL().toString();

		NodeConfigManager.loadConfigurationFromURL(key);
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		Construct construct = NodeDatabase.textConstruct(t, "text");
		Part part = construct.getParts().get(0);
		Template template = t.createObject(Template.class);
		template.setName("Article");
		template.setSource("<article><node text></article>");
		template.save();
		Page page = t.createObject(Page.class);
		page.setName("News");
		page.setTemplateId(template.getId());
		ContentTag tag = NodeDatabase.tag(t.createObject(ContentTag.class), "text", construct, part, t.createObject(Value.class), "Content from the node database");
		page.getContent().getContentTags().put("text", tag);
		page.save();
		// Committed before the portal page is set and requested, so the module renders stored
		// data.
		t.commit();

		portal.setPageBody("<pnode id=\"content\" type=\"Portal.Node/content2\"><title>Content</title>"
				+ "<parameter name=\"configuration\">" + key + "</parameter><parameter name=\"contentid\">10007." + page.getId() + "</parameter>"
				+ "</pnode>\n<pbox id=\"main\"><moduleid>content</moduleid><windowstate>normal</windowstate></pbox>");
		String html = portal.get("/page/", 200);

		// The template's node text is replaced by the tag's value, inside the box headed by the
		// pnode title.
		assertTrue(html, html.contains("<div class=\"pbox\"><h2>Content</h2><article>Content from the node database</article></div>"));
	}
}
