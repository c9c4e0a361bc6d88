package com.elbedor.portalnode.genericmodules.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The administration portlet placed on a page with the shipped view files: an object type definition posted in its
 * form is saved in the content repository; the versioning check, the CSV import (with its log), the view generation
 * and the portlet application actions answer in its other views, their messages from the portal's dictionary; the
 * view module beside it lists, stores, opens and deletes objects through the generated views.
 */
public class AdministrationPortletTest {

	private static PortalTestServer portal;

	private static File views;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		views = Files.createTempDirectory(new File("target").toPath(), "views").toFile();
		Files.write(new File(views, "views.properties").toPath(), "defaultview=navigation".getBytes());
		// the module datasource CN with versioning
		// the manager application that the shipped deployer asks beside the portal
		portal = PortalTestServer.startBeside("<pnode id=\"admin\" type=\"Portal.Node/administration\">"
				+ "<parameter name=\"viewplugin.viewbasedir\">WEB-INF/views/admin</parameter><parameter name=\"datasource\">CN</parameter></pnode>"
				+ "<pnode id=\"gen\" type=\"Portal.Node/view\"><parameter name=\"viewplugin.viewbasedir\">" + views.getAbsolutePath()
				+ "</parameter><parameter name=\"datasource\">CN</parameter></pnode>",
				xml -> xml.replace("<parameter name=\"autorepair\">true</parameter>",
						"<parameter name=\"autorepair\">true</parameter><parameter name=\"versioning\">true</parameter>"),
				"/manager", "../stubs/webapps/manager");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void importedObjectTypeIsSaved() throws Exception {
		String page = portal.get("/page/", 200);
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+)\"(.*?)</form>").matcher(page);

		assertTrue(page, form.find());
		Matcher field = Pattern.compile("<textarea name=\"([^\"]+)\"").matcher(form.group(2));
		Matcher button = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\"").matcher(form.group(2));
		assertTrue(page, field.find() && button.find());

		page = portal.post(form.group(1), 200, field.group(1), "<definition><objecttype id=\"4001\" name=\"article\">"
				+ "<attributetype name=\"headline\" attributetype=\"1\"/></objecttype></definition>", button.group(1), "Import");
		// the message in the language of the page, from the portal's dictionary
		assertTrue(page, page.contains("<p class=\"feedback\">The object types were imported.</p>"));
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		Object type = ObjectManagementManager.loadObjectTypes(cn.getHandle().getDBHandle()).iterator().next();
		assertEquals("article", ((ObjectTypeBean) type).getName());
	}

	/**
	 * Post the administration form of the page with the text fields (in their order) and the button of the given label
	 */
	private static String submit(String page, String button, String... values) throws Exception {
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+)\"(.*?)</form>").matcher(page);
		assertTrue(page, form.find());
		Matcher field = Pattern.compile("<(?:textarea|input type=\"text\") name=\"([^\"]+)\"").matcher(form.group(2));
		Matcher submit = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\" value=\"" + button + "\"").matcher(form.group(2));
		assertTrue(page, submit.find());
		String[] post = new String[values.length * 2 + 2];
		for (int i = 0; i < values.length; i++) {
			assertTrue(page, field.find());
			post[2 * i] = field.group(1);
			post[2 * i + 1] = values[i];
		}
		post[post.length - 2] = submit.group(1);
		post[post.length - 1] = button;
		return portal.post(form.group(1), 200, post);
	}

	@Test
	public void versioningCheckAndCsvImport() throws Exception {
		String page = submit(portal.get("/page/", 200), "Import", "<definition><objecttype id=\"4002\" name=\"event\">"
				+ "<attributetype name=\"title\" attributetype=\"1\"/></objecttype></definition>");

		// the versions of the content repository are checked
		page = submit(submit(page, "Versioning"), "Check");
		assertTrue(page, page.matches("(?s).*<p class=\"feedback\">\\d+ attribute records without a version found.</p>.*"));

		// objects imported from CSV
		page = submit(submit(page, "Object types"), "CSV import");
		page = submit(page, "Import", "4002", "title\n\"Concert\"\n\"Fair\"");
		assertTrue(page, page.contains("<p class=\"feedback\">Import done, 2 objects created.</p>"));
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		assertEquals(2, cn.getCount(cn.createDatasourceFilter(ExpressionParser.getInstance().parse("object.obj_type == 4002"))));

		submit(page, "Object types");
	}

	@Test
	public void csvImportShowsTheLogAndStoresAnEmptyMother() throws Exception {
		String page = submit(portal.get("/page/", 200), "Import", "<definition><objecttype id=\"4003\" name=\"concert\">"
				+ "<attributetype name=\"title\" attributetype=\"1\"/><attributetype name=\"hall\" attributetype=\"2\" linkedobjecttype=\"4003\"/>"
				+ "</objecttype></definition>");
		page = submit(page, "CSV import");
		// the second line links an object that does not exist
		page = submit(page, "Import", "4003", "title;motherid;hall\n\"Requiem\";;\n\"Messiah\";;4003.999\n");
		assertTrue(page, page.contains("<p class=\"feedback\">Import failed for some lines (1 objects created), see the log.</p>"));
		assertTrue(page, page.matches("(?s).*<textarea name=\"[^\"]+\">[^<]*Error   \\[3\\] hall: Linked object \\{4003.999\\} does not exist.*"));
		// the empty motherid is stored empty
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		SimpleResultProcessor rows = new SimpleResultProcessor();
		DB.query(cn.getHandle().getDBHandle(), "SELECT contentid, motherid FROM contentmap WHERE obj_type = ?", new Object[] { 4003 }, rows);
		assertEquals(1, rows.size());
		assertEquals(null, rows.getRow(1).getString("motherid"));

		// a type imported after the import has read the attribute types: its number is stored as a number, the
		// mother without a warning
		page = submit(submit(page, "Object types"), "Import", "<definition><objecttype id=\"4005\" name=\"ticket\">"
				+ "<attributetype name=\"seats\" attributetype=\"3\"/></objecttype></definition>");
		page = submit(submit(page, "CSV import"), "Import", "4005", "seats;motherid\n12;" + rows.getRow(1).getString("contentid") + "\n");
		assertTrue(page, page.contains("<p class=\"feedback\">Import done, 1 objects created.</p>") && !page.contains("motherid:"));
		rows = new SimpleResultProcessor();
		DB.query(cn.getHandle().getDBHandle(), "SELECT value_int FROM contentattribute WHERE name = ?", new Object[] { "seats" }, rows);
		assertEquals(12, rows.getRow(1).getInt("value_int"));
		submit(page, "Object types");
	}

	/**
	 * Post the form of the page as a browser does with one checkbox (name, value) checked and the button whose name
	 * matches the given pattern and whose label is the given one
	 */
	private static String check(String page, String button, String label, String checkbox, String value) throws Exception {
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+)\"(.*?)</form>").matcher(page);
		assertTrue(page, form.find());
		Matcher submit = Pattern.compile("<input type=\"submit\" name=\"(" + button + ")\" value=\"" + label + "\"").matcher(form.group(2));
		assertTrue(page, submit.find());
		return portal.post(form.group(1), 200, checkbox, value, submit.group(1), label);
	}

	/**
	 * The part of the page that the view module "gen" renders
	 */
	private static String viewModule(String page) {
		return page.substring(page.indexOf("<h2>Views</h2>"));
	}

	@Test
	public void generatedViewsListCreateSelectAndDelete() throws Exception {
		portal.newSession();
		String page = submit(portal.get("/page/", 200), "Import", "<definition><objecttype id=\"4004\" name=\"tool\">"
				+ "<attributetype name=\"toolname\" attributetype=\"1\"/><attributetype name=\"stock\" attributetype=\"3\"/></objecttype></definition>");
		page = submit(page, "CSV import");
		page = submit(page, "Import", "4004", "toolname;stock\n\"Hammer\";12");
		assertTrue(page, page.contains("<p class=\"feedback\">Import done, 1 objects created.</p>"));
		page = submit(submit(page, "Object types"), "Generate views");
		page = submit(page, "Generate", "gen", "true");
		assertTrue(page, page.contains("<p class=\"feedback\">The views were generated.</p>"));
		// generated again with Overwrite left empty, nothing is written; with true the views are written again
		File navigation = new File(views, "navigation.xml");
		assertTrue(navigation.delete());
		page = submit(page, "Generate", "gen", "");
		assertTrue(page, page.contains("<p class=\"feedback\">The views exist, nothing was written; Overwrite true replaces them.</p>")
				&& !page.contains("The views were generated.") && !navigation.exists());
		page = submit(page, "Generate", "gen", "true");
		assertTrue(page, page.contains("<p class=\"feedback\">The views were generated.</p>") && navigation.exists());

		// the list view of the view module shows the imported object
		page = viewModule(submit(viewModule(portal.get("/page/", 200)), "tool"));
		assertTrue(page, page.contains("<h3>tool_list</h3>") && page.contains("<td>Hammer</td>"));
		// a new object stored through the edit form (its fields in the order of the attribute names), the number
		// field included
		page = viewModule(submit(page, "Create New"));
		assertTrue(page, page.contains("<label>stock</label>") && page.contains("<label>toolname</label>"));
		page = viewModule(submit(page, "Save", "7", "Saw"));
		assertTrue(page, page.contains("<h3>tool_list</h3>") && page.contains("<td>Saw</td>"));
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		assertEquals(1, cn.getCount(cn.createDatasourceFilter(ExpressionParser.getInstance().parse(
				"object.obj_type == 4004 && object.toolname == \"Saw\" && object.stock == 7"))));
		// selecting it (the link of its first column) opens it in the edit form
		Matcher link = Pattern.compile("<a href=\"([^\"]+)\">7</a></td><td>Saw</td>").matcher(page);
		assertTrue(page, link.find());
		page = viewModule(portal.get(link.group(1).substring(link.group(1).indexOf("/page")), 200));
		assertTrue(page, page.contains("<h3>tool_edit</h3>") && page.contains("value=\"7\"") && page.contains("value=\"Saw\""));
		// checked in the list, it is deleted after the confirmation that the list's nested form asks for
		page = viewModule(submit(page, "Cancel"));
		Matcher box = Pattern.compile("<input type=\"checkbox\" name=\"([^\"]+)\" value=\"([^\"]+)\"/></td><td><a href=\"[^\"]+\">7</a>").matcher(page);
		assertTrue(page, box.find());
		page = viewModule(check(page, "[^\"]+", "Delete", box.group(1), box.group(2)));
		assertTrue(page, page.contains("<div class=\"nestedform\">"));
		page = viewModule(check(page, "[^\"]+confirmDeltool[^\"]+", "Delete", box.group(1), box.group(2)));
		assertTrue(page, page.contains("<td>Hammer</td>") && !page.contains("<td>Saw</td>") && !page.contains("nestedform"));
	}

	/**
	 * The applications the manager application beside the portal lists (one line each: path:state:sessions:name)
	 */
	private static String managerList() throws Exception {
		java.net.URLConnection list = new java.net.URL(portal.base.replace("/Portal.Node", "/manager/list")).openConnection();

		list.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("admin:admin".getBytes()));
		return new String(org.apache.commons.io.IOUtils.toByteArray(list.getInputStream()), "UTF-8");
	}

	@Test
	public void portletApplicationStoppedStartedAndUndeployed() throws Exception {
		// the shipped deployer (the manager application at the start command's port) stops, starts and undeploys
		// the SDK's application; the view answers without a feedback message
		portal.newSession();
		String page = submit(portal.get("/page/", 200), "Portlet applications");

		page = submit(page, "Stop", "/SDK");
		assertTrue(page, page.contains("<h3>Portlet applications</h3>") && !page.contains("class=\"feedback\""));
		assertTrue(managerList().contains("\n/SDK:stopped:"));
		page = submit(page, "Start", "/SDK");
		assertTrue(page, page.contains("<h3>Portlet applications</h3>") && !page.contains("class=\"feedback\""));
		assertTrue(managerList().contains("\n/SDK:running:"));
		page = submit(page, "Undeploy", "/SDK");
		assertTrue(page, page.contains("<h3>Portlet applications</h3>") && !page.contains("class=\"feedback\""));
		assertFalse(managerList().contains("/SDK:"));
		// no longer a portlet application of the portal
		String applications = new String(Files.readAllBytes(new File(portal.configuration, "portletapplications.xml").toPath()), "UTF-8");
		assertFalse(applications, applications.contains("context=\"SDK\""));
		submit(page, "Object types");
	}
}
