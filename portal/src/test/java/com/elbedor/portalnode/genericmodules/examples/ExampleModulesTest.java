package com.elbedor.portalnode.genericmodules.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The example modules with the status, fake and address book modules on one page: each shows what it computes (the
 * list its people, the log module its message and log entries, the date formatter the dates its imp formats, the
 * status module the visitor and the date, the fake module the text of its id, the form modules their forms) and
 * handles its actions (the counter counts, the datasource example stores and lists a row, the string formatter
 * formats a text, the view example adds an item, the upload stores its file, the object properties module stores a
 * property, the address book searches the persons of its filter and lists the organisations of its filter and their
 * persons, and its simple search in a normal box shows the hits when a reaction maximizes the box; its hits and detail
 * views link a new search); a pnode without a title shows under the title its portlet declares.
 */
public class ExampleModulesTest {

	private static PortalTestServer portal;

	private static String pnode(String id, String type, String windowstate, String... parameters) {
		StringBuilder p = new StringBuilder();
		for (int i = 0; i < parameters.length; i += 2) {
			p.append("<parameter name=\"").append(parameters[i]).append("\"><![CDATA[").append(parameters[i + 1]).append("]]></parameter>");
		}
		return "<pnode id=\"" + id + "\" type=\"Portal.Node/" + type + "\"><title>" + id + "</title>" + p + (windowstate == null ? "" : "<windowstate>" + windowstate + "</windowstate>") + "</pnode>";
	}

	/**
	 * Store an object of the given type with the given attributes (name, value, name, value, …) in the content
	 * repository
	 */
	private static void store(int objType, String... attributes) throws Exception {
		CNWriteableDatasource cn = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("CN");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", Integer.valueOf(objType));
		for (int i = 0; i < attributes.length; i += 2) {
			params.put(attributes[i], attributes[i + 1]);
		}
		cn.insert(Collections.singletonList(cn.create(params)));
	}

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start(pnode("counter", "counter", "normal") + pnode("ds", "dsexample", "maximized") + pnode("list", "list", "maximized")
				+ pnode("log", "log", "normal") + pnode("strings", "stringformatter", "maximized") + pnode("dates", "dateformatter", "maximized")
				+ pnode("status", "status", "normal") + pnode("form", "form", "normal") + pnode("form2", "form2", "maximized")
				+ pnode("upload", "upload", "maximized") + pnode("PDF1", "fake", "normal") + pnode("views", "viewexample", "maximized")
				+ pnode("props", "objectproperties", "maximized", "objectproperties",
						"<objprops><objprop name=\"vip\"><label>VIP</label><type>check</type><default>false</default></objprop></objprops>", "templateobjprops",
						"<div class=\"props\"><insert vip><insert SUBMIT></div>")
				+ pnode("book", "addressbook", "maximized", "person_filter", "object.obj_type == 80300", "organisation_filter", "object.obj_type == 80400")
				+ pnode("pagedlist", "list", "maximized", "list.pagesize", "3")
				+ pnode("rangedlist", "list", "maximized", "list.pagesize", "3", "list.pageLinkTemplate", " <a href=\"<insert pageurl>\"><insert start>-<insert end></a>",
						"list.selectedPageTemplate", " <insert start>-<insert end>")
				+ pnode("pagedbook", "addressbook", "maximized", "person_filter", "object.obj_type == 80301", "organisation_filter", "object.obj_type == 80400")
				+ pnode("orgbook", "addressbook", "maximized", "person_filter", "object.obj_type == 80302", "organisation_filter", "object.obj_type == 80402")
				+ "<pnode id=\"simplebook\" type=\"Portal.Node/addressbook\"><title>Address book</title><parameter name=\"person_filter\">object.obj_type == 80303</parameter>"
				+ "<parameter name=\"organisation_filter\">object.obj_type == 80400</parameter><windowstate>normal</windowstate>"
				+ "<reaction event=\"portal.modules.simplebook.onSimpleSearch\">portal.pboxes.simplebook.windowstate = 'maximized'</reaction></pnode>"
				+ "<pnode id=\"untitled\" type=\"Portal.Node/status\"><windowstate>normal</windowstate></pnode>");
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

	@Test
	public void modulesShowWhatTheyCompute() throws Exception {
		String page = portal.get("/page/", 200);
		String today = new SimpleDateFormat("MM/dd/yy").format(new Date());

		assertTrue(page, page.contains("<ul class=\"people\"><li>Anna Miller</li><li>Peter Stone</li><li>Clara Fischer</li><li>Tom Berger</li></ul>"));
		assertTrue(page, page.contains("<h2>log</h2>log written"));
		assertTrue(page, page.contains("<p class=\"imp\">Standard date  " + new SimpleDateFormat("dd.MM.yyyy").format(new Date())));
		assertTrue(page, page.contains("<br/>SHORT date  " + today + "<br/>"));
		assertTrue(page, page.contains(" | " + new SimpleDateFormat("dd.MM.yy").format(new Date()) + " | "));
		assertTrue(page, page.contains("<tr><td>1</td><td>Rowan</td><td>Atkinson</td></tr>"));
		assertTrue(page, page.contains("<p class=\"text\">initialized</p>"));
		// the tabbed form of form2 (its FormPlugin2 with the plugin's templates) shows its first tab's fields
		assertTrue(page, page.contains("<p class=\"tabs\"> <b>Mein Tab</b> <a href="));
		assertTrue(page, page.contains("<p><label>Nachname</label> <input type=\"text\" name=\"p.form2.form2.formplugin2.c.tab.tab1.lastname.text\" value=\"\"/></p>"));
		String form2 = portal.post(find(page, "<form action=\"([^\"]*form2[^\"]*)\" method=\"post\""), 200, "p.form2.form2.formplugin2.c.tab.tab1.lastname.text", "Stone",
				"p.form2.form2.formplugin2.b.Cancel.submit", "Cancel");
		assertTrue(form2, form2.contains("<p class=\"text\">Cancelled!</p>"));
		assertTrue(page, page.contains("<input type=\"file\" name =\"p.upload\" id=\"upload\">"));
		// the status module shows the visitor's user id, the fake module the fixed text of its module id (PDF1)
		assertTrue(page, page.contains("Benutzer: guest<a href=\"/logoff.php\">"));
		assertTrue(page, page.contains("<h2>Forum</h2><a href=\"#\">Erfolg durch Kooperation</a>"));

		page = portal.get(find(page, "Counter:<b>0</b><br><a href=\"([^\"]*)\">increase counter</a>"), 200);
		assertTrue(page, page.contains("Counter:<b>1</b>"));

		page = portal.post(find(page, "<form name=\"dsForm\" action=\"([^\"]*)\" method=\"POST\"><input type=\"hidden\" name=\"p.action\" value=\"doAddName\">"), 200,
				"p.action", "doAddName", "p.name", "Alice", "p.email", "alice@example.com");
		assertTrue(page, page.contains("<td align=\"left\">Alice<td align=\"left\">alice@example.com</td>"));

		page = portal.post(find(page, "<form class=\"stringformatter\" method=\"post\" action=\"([^\"]*)\">"), 200, "templateContent", "<b>bold</b> ",
				"formattType", "1");
		assertTrue(page, page.contains("<pre class=\"parsed\">&lt;b&gt;bold&lt;/b&gt;</pre>"));
	}

	/**
	 * The datasource example's update link fills its form with the entry; the form, posted as a browser posts it (its
	 * hidden fields with the edited name and email), changes the entry
	 */
	@Test
	public void datasourceExampleUpdatesTheEntry() throws Exception {
		String page = portal.post(find(portal.get("/page/", 200), "<form name=\"dsForm\" action=\"([^\"]*)\" method=\"POST\"><input type=\"hidden\" name=\"p.action\" value=\"doAddName\">"),
				200, "p.action", "doAddName", "p.name", "Dora", "p.email", "dora@example.com");
		page = update(find(page, "<td align=\"left\">Dora<td align=\"left\">dora@example.com</td><td><a href=\"[^\"]*\">\\[del\\]</a><a href=\"([^\"]*)\">\\[update\\]</a>"), "",
				"Dorothy", "dorothy@example.com");
		assertTrue(page, page.contains("<td align=\"left\">Dorothy<td align=\"left\">dorothy@example.com</td>"));
	}

	/**
	 * Follow the update link of an entry and post the form that it fills as a browser posts it (its hidden fields),
	 * with the new name and email; the page that answers
	 */
	private static String update(String link, String module, String name, String email) throws Exception {
		String page = portal.get(link, 200);
		Matcher form = Pattern.compile("<form name=\"dsForm\" action=\"([^\"]*" + module + "[^\"]*)\" method=\"POST\">((?:<input type=\"hidden\" name=\"[^\"]*\" value=\"[^\"]*\">)*)")
				.matcher(page);
		assertTrue(page, form.find() && form.group(2).contains("value=\"update\""));
		List<String> fields = new ArrayList<String>();
		Matcher hidden = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form.group(2));
		while (hidden.find()) {
			fields.add(hidden.group(1));
			fields.add(hidden.group(2));
		}
		fields.addAll(Arrays.asList("p.name", name, "p.email", email));
		return portal.post(form.group(1), 200, fields.toArray(new String[fields.size()]));
	}

	/**
	 * The object properties module's update link fills its form with the entry, whose post changes the entry
	 */
	@Test
	public void objectPropertiesUpdatesTheEntry() throws Exception {
		String page = portal.post(find(portal.get("/page/", 200), "<form name=\"dsForm\" action=\"([^\"]*props[^\"]*)\" method=\"POST\"><input type=\"hidden\" name=\"p.action\" value=\"doAddName\">"),
				200, "p.action", "doAddName", "p.name", "Erin", "p.email", "erin@example.com");
		page = update(find(page, "<td align=\"left\">Erin<td align=\"left\">erin@example.com</td><td><nobr><a href=\"[^\"]*\">\\[props\\]</a><a href=\"[^\"]*\">\\[del\\]</a><a href=\"([^\"]*)\">\\[update\\]</a>"),
				"props", "Erica", "erica@example.com");
		assertTrue(page, page.contains("<td align=\"left\">Erica<td align=\"left\">erica@example.com</td><td><nobr><a href="));
	}

	@Test
	public void moduleWithoutPnodeTitleShowsUnderItsPortletTitle() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<div class=\"pbox\"><h2>Status</h2><div align=\"left\"><a href=\"#content\" title=\"zum Inhalt\">"));
	}

	@Test
	public void form2RegexTabAppliesItsCheck() throws Exception {
		// the Regex Test tab of form2 shows its Apply button (a CheckButton checking the tab's fields)
		String page = portal.get(find(portal.get("/page/", 200), "<a href=\"([^\"]*)\">Regex Test</a>"), 200);
		String apply = find(page, "<input type=\"submit\" name=\"(p\\.form2\\.form2\\.formplugin2\\.c\\.tab\\.tab3\\.btn\\.[^\"]*)\" value=\"Apply\"/>");
		// Apply posted as a browser posts the form: the new regex is taken, the test text checked against it
		page = portal.post(find(page, "<form action=\"([^\"]*form2[^\"]*)\" method=\"post\""), 200, "p.form2.form2.formplugin2.c.tab.tab3.regex.text", "[0-9]+",
				"p.form2.form2.formplugin2.c.tab.tab3.test.text", "abc", apply, "Apply");
		portal.newSession();
		assertTrue(page, page.contains("<p><label>Current Regex</label> [0-9]+</p>"));
		assertTrue(page, page.contains("value=\"abc\"/> <span class=\"error\">custom allowed format is [0-9]+</span></p>"));
	}

	/**
	 * POST a multipart form as a browser sends it: name, value pairs; a value "file:name:content" is a file
	 */
	private static String multipart(String path, String... nameValues) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < nameValues.length; i += 2) {
			body.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(nameValues[i]).append('"');
			String[] file = nameValues[i + 1].startsWith("file:") ? nameValues[i + 1].split(":", 3) : null;
			if (file != null) {
				body.append("; filename=\"").append(file[1]).append("\"\r\nContent-Type: text/plain");
			}
			body.append("\r\n\r\n").append(file != null ? file[2] : nameValues[i + 1]).append("\r\n");
		}
		body.append("--XyZ--\r\n");
		return portal.request("POST", path, "multipart/form-data; boundary=XyZ", body.toString().getBytes("UTF-8"), 200);
	}

	@Test
	public void modulesHandleTheirActions() throws Exception {
		StringWriter log = new StringWriter();
		Logger.getLogger(ElbedorLogModule.class.getName()).addAppender(new WriterAppender(new PatternLayout("%p %m%n"), log));
		String page = portal.get("/page/", 200);

		// the log module writes its sample entries at each view
		assertTrue(log.toString(), log.toString().contains("ERROR template parsing failed") && log.toString().contains("FATAL no main template found"));

		// the view example adds the item of its view's form (the view plugin's event addItem) to its list
		page = multipart(find(page, "<div class=\"views\"><h3>View example</h3><form action=\"([^\"]*)\""), "p.views.views.main.c.item.text", "apple",
				"p.views.views.main.c.add.btn0.submit", "Add");
		assertTrue(page, page.contains("<ul><li>apple</li></ul>"));

		// the upload module's form plugin stores the uploaded file below the upload repository (portal.upload.repositoryPath)
		File stored = new File(System.getProperty("java.io.tmpdir"), "plugin/upload-" + System.nanoTime() + ".txt");
		page = multipart(find(page, "<form name=\"formPlugin\" id=\"formPlugin\" action=\"([^\"]*upload[^\"]*)\""), "p.firstname", "aB", "p.upload",
				"file:" + stored.getName() + ":hello upload", "p.Submit", "Submit");
		assertTrue(page, page.contains("<input type=\"text\" name =\"p.firstname\" id=\"firstname\" size=25 value=\"aB\">"));
		assertEquals("hello upload", new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
		stored.delete();

		// the object properties module stores an entry, then a property of it through its object property plugin
		page = portal.post(find(page, "<form name=\"dsForm\" action=\"([^\"]*props[^\"]*)\" method=\"POST\"><input type=\"hidden\" name=\"p.action\" value=\"doAddName\">"),
				200, "p.action", "doAddName", "p.name", "Bob", "p.email", "bob@example.com");
		page = portal.get(find(page, "<td align=\"left\">Bob<td align=\"left\">bob@example.com</td><td><nobr><a href=\"([^\"]*)\">\\[props\\]</a>"), 200);
		String contentid = find(page, "ObjectProperties setzen Bob - bob@example.com contentID\\[([0-9.]+)\\]<p>");
		assertTrue(page, page.contains("<div class=\"props\"><input type=\"checkbox\" name =\"p.vip\" id=\"vip\"  value=\"1\" />"));
		page = portal.post(find(page, "<form name=\"Form1\" id=\"Form1\" action=\"([^\"]*)\""), 200, "p.vip", "1", "p.SUBMIT", "Senden");
		assertTrue(page, page.contains("<b>Property has been saved!</b>"));
		assertEquals("1", String.valueOf(PortalConnectorFactory.getContentObject(contentid, PortalConnectorFactory.createDatasource("CN")).get("vip")));
	}

	@Test
	public void uploadStoresAFileAfterAFailedUpload() throws Exception {
		String page = portal.get("/page/", 200);

		// a post without a file fails and shows why
		page = multipart(find(page, "<form name=\"formPlugin\" id=\"formPlugin\" action=\"([^\"]*upload[^\"]*)\""), "p.firstname", "aB", "p.Submit", "Submit");
		assertTrue(page, page.contains("No file uploaded in field {upload}"));
		// the next post with a file stores it
		File stored = new File(System.getProperty("java.io.tmpdir"), "plugin/upload-" + System.nanoTime() + ".txt");
		page = multipart(find(page, "<form name=\"formPlugin\" id=\"formPlugin\" action=\"([^\"]*upload[^\"]*)\""), "p.firstname", "aB", "p.upload",
				"file:" + stored.getName() + ":hello again", "p.Submit", "Submit");
		assertEquals("hello again", new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
		stored.delete();
	}

	@Test
	public void addressbookSearchesThePersonsOfItsFilter() throws Exception {
		store(80300, "firstname", "Paul", "lastname", "Stone");
		store(80300, "firstname", "Anna", "lastname", "Miller");
		store(80400, "name", "Acme", "lastname", "Acme");
		String page = portal.get("/page/", 200);

		// the extended search with no criterion finds the persons of the filter, sorted by last name
		page = portal.post(find(page, "<div class=\"personsearch\"><form name=\"personSearch\" id=\"personSearch\" action=\"([^\"]*)\""), 200, "p.firstname", "",
				"p.lastname", "", "p.email", "", "p.submit", "Suchen");
		assertTrue(page, page.contains("<div class=\"persons\"><p>2 found</p>"));
		assertTrue(page, page.contains("<tr><td>Anna</td><td><a href=\"#\" onclick=\"document.linkForm.action += '&p.action=doShowPersonDetails&p.id="));
		assertTrue(page, page.indexOf(">Miller</a>") < page.indexOf(">Stone</a>") && !page.contains("Acme"));
	}

	@Test
	public void addressbookListsTheOrganisationsAndTheirPersons() throws Exception {
		store(80402, "name", "Globex", "email", "info@globex.example");
		store(80402, "name", "Initech");
		// the person search links to the organisation search, whose empty search lists the organisations of the filter
		String page = portal.get(find(portal.get("/page/", 200), "(?s)<form name=\"personSearch\" id=\"personSearch\" action=\"[^\"]*orgbook.*?</form>\\s*<a href=\"([^\"]*)\">Organisations</a>"), 200);
		page = portal.post(find(page, "<div class=\"organisationsearch\"><form name=\"orgSearch\" id=\"orgSearch\" action=\"([^\"]*orgbook[^\"]*)\""), 200, "p.organisation", "",
				"p.submit", "Suchen");
		assertTrue(page, page.contains("<div class=\"organisations\"><p>2 found</p>"));
		String linkForm = find(page, "<form name=\"linkForm\" method=\"post\" action=\"([^\"]*orgbook[^\"]*)\"");
		String globex = find(page, "&p.action=doShowOrganisationDetails&p.id=([^']*)';document.linkForm.submit\\(\\);\">Globex</a>");
		String initech = find(page, "&p.action=doShowOrganisationDetails&p.id=([^']*)';document.linkForm.submit\\(\\);\">Initech</a>");

		// the name opens the organisation, whose back link returns to the list
		page = portal.post(linkForm + "&p.action=doShowOrganisationDetails&p.id=" + globex, 200);
		page = portal.get(find(page, "<div class=\"organisation\"><p>Globex info@globex.example</p><a href=\"([^\"]*)\">Back</a>"), 200);
		assertTrue(page, page.contains("<div class=\"organisations\"><p>2 found</p>"));

		// its Personen link lists the persons whose organisation attribute holds its id
		store(80302, "firstname", "Hank", "lastname", "Scorpio", "organisation", globex);
		store(80302, "firstname", "Frank", "lastname", "Grimes", "organisation", globex);
		store(80302, "firstname", "Bill", "lastname", "Lumbergh", "organisation", initech);
		page = portal.post(linkForm + find(page, "'(&p.action=doFindPersonsForOrg&p.id=" + Pattern.quote(globex) + ")';document.linkForm.submit\\(\\);\">Personen</a>"), 200);
		assertTrue(page, page.contains("<div class=\"persons\"><p>2 found</p>") && page.contains(">Grimes</a>") && page.contains(">Scorpio</a>") && !page.contains("Lumbergh"));

		// a person of that list opens, and its back link returns to the organisation's persons
		String open = find(page, "document.linkForm.action \\+= '([^']*)';document.linkForm.submit\\(\\);\">Grimes</a>");
		page = portal.post(linkForm + open, 200);
		page = portal.get(find(page, "<div class=\"person\"><p>Frank Grimes </p><a href=\"([^\"]*)\">Back</a>"), 200);
		assertTrue(page, page.contains("<div class=\"persons\"><p>2 found</p>") && page.contains(">Grimes</a>") && page.contains(">Scorpio</a>"));

		// the organisation's new search opens the organisation search again
		page = portal.post(linkForm + "&p.action=doShowOrganisationDetails&p.id=" + globex, 200);
		page = portal.get(find(page, "<div class=\"organisation\"><p>Globex info@globex.example</p><a href=\"[^\"]*\">Back</a> <a href=\"([^\"]*)\">New search</a>"), 200);
		find(page, "<div class=\"organisationsearch\"><form name=\"orgSearch\" id=\"orgSearch\" action=\"([^\"]*orgbook[^\"]*)\"");
		portal.newSession();
	}

	@Test
	public void addressbookSimpleSearchMaximizesThroughItsReaction() throws Exception {
		store(80303, "firstname", "Vera", "lastname", "Lind");
		store(80303, "firstname", "Otto", "lastname", "Berg");
		store(80303, "firstname", "Ida", "lastname", "Falk");
		// the normal box shows the simple search; its search raises onSimpleSearch, whose reaction maximizes the box with the hits
		String form = find(portal.get("/page/", 200), "<form class=\"addressbook\" method=\"post\" action=\"([^\"]*simplebook[^\"]*)\">");
		String page = portal.post(form, 200, "search", "");
		assertTrue(page, page.contains("<div class=\"persons\"><p>3 found</p>") && page.indexOf(">Berg</a>") < page.indexOf(">Lind</a>") && !page.contains("<form class=\"addressbook\""));
		// the hits link a new search, which shows the person search form again
		page = portal.get(find(page, "<a href=\"([^\"]*simplebook[^\"]*)\">New search</a>"), 200);
		find(page, "<div class=\"personsearch\"><form name=\"personSearch\" id=\"personSearch\" action=\"([^\"]*simplebook[^\"]*)\"");
		assertTrue(page, !page.contains("3 found"));
		portal.newSession();
	}

	@Test
	public void listPagesToItsLastEntry() throws Exception {
		// three of its four people a page (list.pagesize 3): the page link 2 shows the fourth
		String page = portal.get("/page/", 200);
		assertTrue(page, page.contains("<ul class=\"people\"><li>Anna Miller</li><li>Peter Stone</li><li>Clara Fischer</li></ul>"));
		page = portal.get(find(page, "</ul>\\s*1\\s*<a href=\"([^\"]*pagedlist[^\"]*)\">2</a>"), 200);
		assertTrue(page, page.contains("<ul class=\"people\"><li>Tom Berger</li></ul>"));
	}

	@Test
	public void pageLinksNameTheEntriesOfTheirPage() throws Exception {
		// three of four people a page: the first page shows the first to third, the link of the second the fourth
		find(portal.get("/page/", 200), "<li>Clara Fischer</li></ul>\\s*1-3\\s*<a href=\"([^\"]*rangedlist[^\"]*)\">4-4</a>");
	}

	@Test
	public void addressbookPagesToThePersonsAfterTheTenth() throws Exception {
		for (int i = 1; i <= 12; i++) {
			store(80301, "firstname", "Pat", "lastname", String.format("Page%02d", i));
		}
		// the extended search with no criterion finds the twelve persons of its filter and shows ten
		String page = portal.post(find(portal.get("/page/", 200), "<form name=\"personSearch\" id=\"personSearch\" action=\"([^\"]*pagedbook[^\"]*)\""), 200,
				"p.firstname", "", "p.lastname", "", "p.email", "", "p.submit", "Suchen");
		assertTrue(page, page.contains("<p>12 found</p>") && page.contains(">Page10</a>") && !page.contains(">Page11</a>"));

		// the second page shows the eleventh and twelfth, whose last name opens the person
		page = portal.get(find(page, "<a href=\"([^\"]*pagedbook[^\"]*)\">2</a>"), 200);
		assertTrue(page, page.contains("<p>12 found</p>") && page.contains(">Page12</a>") && !page.contains(">Page10</a>"));
		String open = find(page, "document.linkForm.action \\+= '([^']*)';document.linkForm.submit\\(\\);\">Page11</a>");
		page = portal.post(find(page, "<form name=\"linkForm\" method=\"post\" action=\"([^\"]*pagedbook[^\"]*)\"") + open, 200);
		assertTrue(page, page.contains("<div class=\"person\"><p>Pat Page11 "));
	}
}
