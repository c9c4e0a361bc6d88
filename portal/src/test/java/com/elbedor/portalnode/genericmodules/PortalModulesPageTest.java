/*
 * One portal, started at class setup, serves every test. The first request makes it read its
 * datasources, and the CN datasource then gets a folder tree root/news/sports plus root/archive
 * and an index.html page in news whose content holds XNL conditions and a plink. Each test
 * replaces the page body with its own pnode list, switches to a new session and renders /page/. It
 * then follows links or posts to forms it finds in the HTML with regular expressions. Objects
 * stored by one test stay in CN for the next, so each test uses names of its own.
 */
package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * Several modules of the portal's own portlet application placed on one page, rendered behind the licence gate
 * from objects the test stores in the default module datasource CN.
 */
public class PortalModulesPageTest {

	private static PortalTestServer portal;

	/**
	 * Shared by store() and every test that adds or updates objects.
	 */
	private static CNWriteableDatasource cn;

	/**
	 * root, news and page keep their stored objects so tests can put their content ids into module
	 * parameters and expected links.
	 */
	private static Changeable root;

	private static Changeable news;

	private static Changeable page;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(null);
		// the portal reads its datasources when it starts
		portal.get("/page/", 200);
		// The cast holds only while CN is a writeable datasource.
		cn = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		// Stored in this order, the folders take ids root 10002.1, news 10002.2, sports 10002.3
		// and archive 10002.4, which the old-navigation check relies on.
		root = store(10002, "root", null);
		news = store(10002, "news", root);
		store(10002, "sports", news);
		store(10002, "archive", root);
		page = store(10007, "index.html", news);
		// XNL with the function getContentID, and a plink
		page.setProperty("content", "<p>Latest news</p><pxnl if=\"getContentID('CN', 'news', 'index.html') == '" + page.get("contentid")
				+ "'\"><a href=\"<plink id=\"" + page.get("contentid") + "\">\">This page</a></pxnl><pxnl if=\"getContentID('CN', 'news', 'none.html') == '"
				+ page.get("contentid") + "'\">No page</pxnl>");
		// The filename, together with the pub_dir on news, is what the contentportlet module's
		// pub_dir and filename parameters find the page by.
		page.setProperty("filename", "index.html");
		news.setProperty("pub_dir", "/news/");
		// Both updates must come after the properties are set; setProperty alone only changes the
		// object in memory.
		cn.update(Collections.singletonList(news));
		cn.update(Collections.singletonList(page));
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * Sets the folder twice: as the folder_id object and as the motherid content id, null for a
	 * top-level object. The old navigation reads the folders below startfolder by
	 * contentmap.motherid.
	 */
	private static Changeable store(int type, String name, Changeable folder) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", type);
		params.put("name", name);
		params.put("folder_id", folder);
		params.put("motherid", folder == null ? null : folder.get("contentid"));
		Changeable object = cn.create(params);
		cn.insert(Collections.singletonList(object));
		return object;
	}

	@Test
	public void contentModuleResizesAnImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 40 by 20 RGB image, encoded as PNG in memory.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		Changeable file = store(10008, "dot.png", news);
		file.setProperty("mimetype", "image/png");
		file.setProperty("binarycontent", png.toByteArray());
		Changeable imagePage = store(10007, "image.html", news);
		imagePage.setProperty("content", "<img src=\"<plink id=\"" + file.get("contentid") + "\">\"/>");
		cn.update(Arrays.asList(file, imagePage));
		// The allowed maximum of 100 by 100 exceeds the 40 by 20 image.
		portal.setPageBody("<pnode id=\"img\" type=\"Portal.Node/content\"><parameter name=\"contentid\">" + imagePage.get("contentid")
				+ "</parameter><parameter name=\"maxallowedwidth\">100</parameter><parameter name=\"maxallowedheight\">100</parameter></pnode>");
		// A fresh session after each body change, so the page is rendered for this test's modules
		// alone.
		portal.newSession();
		String html = portal.get("/page/", 200);
		Matcher src = Pattern.compile("<img src=\"([^\"]+)\"/>").matcher(html);
		assertTrue(html, src.find());

		// the file written as it is, and resized to the requested width (the link is relative to the page)
		String original = portal.get("/page/" + src.group(1), 200);
		// In a PNG, the eight bytes after "IHDR" are width and height as big-endian four-byte
		// numbers, here 40 and 20, so the file arrives unchanged.
		assertEquals(original, "\0\0\0(\0\0\0\24", original.substring(original.indexOf("IHDR") + 4, original.indexOf("IHDR") + 12));
		// p.maxwidth=10 scales 40 by 20 down to 10 wide and 20*10/40 = 5 high, the bytes checked
		// next.
		String resized = portal.get("/page/" + src.group(1) + "&p.maxwidth=10", 200);
		assertEquals(resized, "\0\0\0\n\0\0\0\5", resized.substring(resized.indexOf("IHDR") + 4, resized.indexOf("IHDR") + 12));
	}

	@Test
	public void contentModuleKeepsTheTextBeforeAPaction() throws Exception {
		Changeable actionPage = store(10007, "action.html", news);
		// Both the text before <paction> and the text after it must be in the rendered module.
		actionPage.setProperty("content", "<p>Sign up here</p><paction><p>Thanks</p>");
		cn.update(Collections.singletonList(actionPage));
		portal.setPageBody("<pnode id=\"act\" type=\"Portal.Node/content\"><parameter name=\"contentid\">" + actionPage.get("contentid")
				+ "</parameter></pnode>");
		portal.newSession();
		String html = portal.get("/page/", 200);

		assertTrue(html, html.contains("<p>Sign up here</p>") && html.contains("<p>Thanks</p>"));
	}

	@Test
	public void contentPortletKeepsTheTextBeforeAPaction() throws Exception {
		Changeable actionPage = store(10007, "register.html", news);
		actionPage.setProperty("content", "<p>Register here</p><paction><p>Welcome</p>");
		actionPage.setProperty("filename", "register.html");
		cn.update(Collections.singletonList(actionPage));
		// contentportlet finds the page by folder pub_dir and filename, not by content id.
		portal.setPageBody("<pnode id=\"reg\" type=\"Portal.Node/contentportlet\"><parameter name=\"pub_dir\">news</parameter>"
				+ "<parameter name=\"filename\">register.html</parameter></pnode>");
		portal.newSession();
		String html = portal.get("/page/", 200);

		assertTrue(html, html.contains("<p>Register here</p>") && html.contains("<p>Welcome</p>"));
	}

	@Test
	public void contentModuleTestsTextSentFromItsEditMode() throws Exception {
		Changeable draftPage = store(10007, "draft.html", news);
		draftPage.setProperty("content", "<p>Stored text</p>");
		cn.update(Collections.singletonList(draftPage));
		portal.setPageBody("<pnode id=\"draft\" type=\"Portal.Node/content\"><parameter name=\"contentid\">" + draftPage.get("contentid")
				+ "</parameter><parameter name=\"editPage\"><![CDATA[<form class=\"edit\" action=\"<insert action>\"><insert editPage></form>]]></parameter></pnode>");
		portal.newSession();
		portal.get("/page/", 200);

		// a test action sent outside the edit mode leaves the page as it is
		String html = portal.post("/page/?elbedor.am=draft&action=test", 200, "editPage", "<p>Sent text</p>");
		assertTrue(html, html.contains("<p>Stored text</p>") && !html.contains("Sent text"));

		// the form of the edit mode tests the text sent with it
		html = portal.get("/page/?elbedor.rm=draft&elbedor.pb=draft&elbedor.pm=edit", 200);
		Matcher form = Pattern.compile("<form class=\"edit\" action=\"([^\"]+)\">").matcher(html);
		assertTrue(html, form.find());
		portal.post(form.group(1), 200, "editPage", "<p>Tested text</p>");
		// Back in view mode, the sent text is shown in place of the stored one.
		html = portal.get("/page/?elbedor.rm=draft&elbedor.pb=draft&elbedor.pm=view", 200);
		assertTrue(html, html.contains("<p>Tested text</p>") && !html.contains("Stored text"));
	}

	@Test
	public void pageShowsTheModules() throws Exception {
		// Nine modules on one page. navigation2 with a folder filter, objectinfo about nav, an
		// object form, content and contentportlet showing index.html, objectinfo2 with a shown, a
		// hidden and a cached view, and three old navigation modules. PCN, PTN and PBN differ only
		// in their ids.
		portal.setPageBody("<pnode id=\"nav\" type=\"Portal.Node/navigation2\">"
				+ "<parameter name=\"startfolder\">" + root.get("contentid") + "</parameter>"
				+ "<parameter name=\"contentid\">" + news.get("contentid") + "</parameter>"
				+ "<parameter name=\"filter\">object.obj_type == 10002</parameter><parameter name=\"sortby\">name</parameter><parameter name=\"sortorder\">asc</parameter>"
				+ "<parameter name=\"templates\"><![CDATA[<templates level=\"0\"><template name=\"default\"><![CDATA[[<insert name>]]]!></template>"
				+ "<template name=\"inpath\"><![CDATA[[<insert name>*]]]!></template></templates>]]></parameter></pnode>\n"
				+ "<pnode id=\"info\" type=\"Portal.Node/objectinfo\"><parameter name=\"object\">portal.modules.nav</parameter>"
				+ "<parameter name=\"template\"><![CDATA[Info about [<insert id>]]]></parameter></pnode>\n"
				+ "<pnode id=\"form\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"edit\">"
				+ "<view id=\"edit\" label=\"Edit\"><textcomponent id=\"name\"><label>Name</label></textcomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"page\" type=\"Portal.Node/content\"><parameter name=\"contentid\">" + page.get("contentid") + "</parameter></pnode>\n"
				+ "<pnode id=\"page2\" type=\"Portal.Node/contentportlet\"><parameter name=\"pub_dir\">news</parameter>"
				+ "<parameter name=\"filename\">index.html</parameter></pnode>\n"
				+ "<pnode id=\"views\" type=\"Portal.Node/objectinfo2\"><parameter name=\"views\"><views>"
				+ "<view id=\"shown\" label=\"Shown view\"><rule>1 == 1</rule><template><classification id=\"view\" value=\"info\"/></template></view>"
				+ "<view id=\"hidden\" label=\"Hidden view\"><rule>1 == 2</rule><template><classification id=\"view\" value=\"info\"/></template></view>"
				+ "<view id=\"cached\" label=\"Cached view\" cached=\"true\"><template><classification id=\"view\" value=\"info\"/></template></view>"
				+ "</views></parameter></pnode>\n"
				+ "<pnode id=\"PCN\" type=\"Portal.Node/navigation\"><parameter name=\"startfolder\">" + root.get("contentid") + "</parameter></pnode>\n"
				+ "<pnode id=\"PTN\" type=\"Portal.Node/navigation\"><parameter name=\"startfolder\">" + root.get("contentid") + "</parameter></pnode>\n"
				+ "<pnode id=\"PBN\" type=\"Portal.Node/navigation\"><parameter name=\"startfolder\">" + root.get("contentid") + "</parameter></pnode>");
		portal.newSession();
		String html = portal.get("/page/", 200);

		// The block must match twice, once for the content module and once for contentportlet,
		// both rendering index.html. "No page" being absent shows the none.html condition was
		// false.
		Matcher content = Pattern.compile("<h2>Content</h2><p>Latest news</p><a href=\"([^\"<]+)\">This page</a>\n</div>").matcher(html);
		assertTrue(html, content.find() && content.find() && !html.contains("No page"));
		// The view whose rule is 1 == 1 is listed; the one with 1 == 2 is not.
		assertTrue(html, html.contains("<p class=\"infoview\">Shown view</p>") && !html.contains("Hidden view"));
		// a cached view is rendered by the refreshing job after its refresh link was followed
		Matcher refresh = Pattern.compile("<div class=\"view\"> <a href=\"([^\"]+)\">refresh</a></div>").matcher(html);
		assertTrue(html, refresh.find());
		// The loop re-renders up to 50 times at 100 ms, about five seconds, until the cached view
		// shows; the assertion after it fails if it never did.
		portal.get(refresh.group(1), 200);
		for (int i = 0; i < 50 && !html.contains("<p class=\"infoview\">Cached view</p>"); i++) {
			Thread.sleep(100);
			html = portal.get("/page/", 200);
		}
		assertTrue(html, html.contains("<div class=\"view\"><p class=\"infoview\">Cached view</p>\n <a href="));
		// The filter keeps only folders, so index.html is not listed. news is selected and marked,
		// and its child sports is opened. The next check's selectedid=10002.4 is archive, the
		// fourth folder stored at setup.
		assertTrue(html, html.contains("[archive][news*][sports]"));
		// the old navigation (module id PCN: the folders below startfolder by contentmap.motherid)
		assertTrue(html, html.matches("(?s).*<div class=\"sub1\"><a href=\"[^\"]+selectedid=10002\\.4[^\"]*\">archive</a></div>.*")
				&& html.contains(">news</a></div>") && !html.contains(">sports</a></div>"));
		assertTrue(html, html.contains("Info about [nav]"));
		// The object module renders the edit view's text component as a labelled text input.
		assertTrue(html, html.contains("<label>Name</label> <input type=\"text\""));

		// the top row (module id PTN): the folders below startfolder; the breadcrumb (PBN) of the folder selected in it
		Matcher top = Pattern.compile("<map name=\"navi\" id=\"navi\" title=\"Hauptnavigation\">(<a href=\"([^\"]+)\" class=\"navigationa\">news</a>)\\|"
				+ "<a [^>]+>archive</a>\\|</map>").matcher(html);
		// In the top row news precedes archive; group 2 is news's link.
		assertTrue(html, top.find());
		// The link clicked in PTN is redirected to PBN's ids. The breadcrumb then shows Home,
		// linking root, followed by news.
		html = portal.get(top.group(2).replace("elbedor.am=PTN&elbedor.pb=PTN", "elbedor.am=PBN&elbedor.pb=PBN"), 200);
		assertTrue(html, html.matches("(?s).*<a href=\"[^\"]+selectedid=" + root.get("contentid") + "[^\"]*\">Home</a> &gt; <a href=\"[^\"]+selectedid="
				+ news.get("contentid") + "[^\"]*\">news</a>.*"));
	}

	@Test
	public void navigationEntryAndPlinkChangeTheContent() throws Exception {
		// sea is top-level, so its motherid is null and it lies outside root's tree.
		Changeable sea = store(10002, "sea", null);
		Changeable tides = store(10002, "tides", sea);
		Changeable tidesPage = store(10007, "tides.html", tides);
		tidesPage.setProperty("content", "<p>Tide tables</p><a class=\"back\" href=\"<plink id=\"" + page.get("contentid") + "\">\">News</a>");
		// startpage holds the page object itself; only tides and its page are updated, sea is left
		// as stored.
		tides.setProperty("startpage", tidesPage);
		cn.update(Arrays.asList(tides, tidesPage));
		// the reactions as the README gives them: the navigation entry's start page into the content module, the entry
		// marked in the tree; a plink of the content module into the content module itself
		portal.setPageBody("<pnode id=\"nav\" type=\"Portal.Node/navigation2\">"
				+ "<parameter name=\"startfolder\">" + sea.get("contentid") + "</parameter>"
				+ "<parameter name=\"templates\"><![CDATA[<templates level=\"0\"><template name=\"default\"><![CDATA[<a class=\"nav\" href=\"<insert url>\"><insert name></a>]]!></template>"
				+ "<template name=\"inpath\"><![CDATA[<a class=\"nav\" href=\"<insert url>\"><insert name>*</a>]]!></template></templates>]]></parameter>"
				+ "<reaction event=\"portal.modules.nav.onSelect\">do(portal.modules.cont.parameters.contentid = event.properties.contentid, "
				+ "portal.modules.nav.parameters.contentid = event.properties.selectedfolderid)</reaction></pnode>\n"
				+ "<pnode id=\"cont\" type=\"Portal.Node/content\"><parameter name=\"contentid\">" + page.get("contentid") + "</parameter>"
				+ "<reaction event=\"portal.modules.cont.onSelect\">portal.modules.cont.parameters.contentid = event.properties.contentid</reaction></pnode>");
		portal.newSession();
		String html = portal.get("/page/", 200);
		// Before any click, the nav entry tides is a link and the content module shows index.html.
		Matcher entry = Pattern.compile("<a class=\"nav\" href=\"([^\"]+)\">tides</a>").matcher(html);
		assertTrue(html, entry.find() && html.contains("Latest news"));

		// Following the entry fires nav's onSelect reaction: cont switches to the tides start page
		// and nav marks tides with an asterisk.
		html = portal.get(entry.group(1), 200);
		assertTrue(html, html.contains("<p>Tide tables</p>") && html.contains(">tides*</a>") && !html.contains("Latest news"));
		Matcher plink = Pattern.compile("<a class=\"back\" href=\"([^\"]+)\">News</a>").matcher(html);
		assertTrue(html, plink.find());
		// The plink inside the tides page fires cont's own onSelect, bringing index.html back into
		// cont.
		html = portal.get(plink.group(1), 200);
		assertTrue(html, html.contains("<p>Latest news</p>") && !html.contains("Tide tables"));
	}

	@Test
	public void navigationFolderChangesAnotherModule() throws Exception {
		// the reaction as the README gives it: the folder selected in the old navigation becomes navigation2's start
		portal.setPageBody("<pnode id=\"PCN\" type=\"Portal.Node/navigation\"><parameter name=\"startfolder\">" + root.get("contentid") + "</parameter>"
				+ "<reaction event=\"portal.modules.PCN.onContentChange\">portal.modules.sub.parameters.startfolder = event.properties.contentid</reaction></pnode>\n"
				+ "<pnode id=\"sub\" type=\"Portal.Node/navigation2\"><parameter name=\"startfolder\">" + root.get("contentid") + "</parameter>"
				+ "<parameter name=\"templates\"><![CDATA[<templates level=\"0\"><template name=\"default\"><![CDATA[[<insert name>]]]!></template></templates>]]></parameter></pnode>");
		portal.newSession();
		String html = portal.get("/page/", 200);
		// The sub template writes names in brackets without links, so the first link named news
		// comes from PCN.
		Matcher news = Pattern.compile("<a href=\"([^\"]+)\">news</a>").matcher(html);
		// sub starts at root, listing archive and news but not sports, which lies below news.
		assertTrue(html, news.find() && html.contains("[archive]") && !html.contains("[sports]"));
		html = portal.get(news.group(1), 200);
		// After news is chosen in PCN, sub starts at news: sports appears and archive is gone.
		assertTrue(html, html.contains("[sports]") && !html.contains("[archive]"));
	}

	@Test
	public void contentPortletRendersBlocksInBackendModeOnly() throws Exception {
		portal.setPageBody("<pnode id=\"page2\" type=\"Portal.Node/contentportlet\"><parameter name=\"pub_dir\">news</parameter>"
				+ "<parameter name=\"filename\">index.html</parameter></pnode>");
		portal.newSession();
		portal.get("/page/", 200);
		// the block content that the editor of the backend mode sends is not rendered back outside that mode
		String answer = portal.get("/page/?elbedor.rs=page2&elbedor.rsid=elbedor.resource.render&p.content=Sent+block", 200);

		// The sent block text must not come back in the answer.
		assertFalse(answer, answer.contains("Sent block"));
	}
}
