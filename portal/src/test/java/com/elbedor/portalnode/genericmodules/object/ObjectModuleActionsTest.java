/*
 * Starts one portal test server whose page holds seven object modules, after preparing the content
 * repository tables and writing a 40 by 20 PNG, then registers object type 1000 with a name
 * attribute. Each module is configured inline: a view of components plus button actions that run
 * in order, where later actions read earlier results through mapped parameters or set expressions.
 * Tests either fetch the page or post one module's form through submit, which scrapes the form
 * action, field names and button from the rendered HTML. All tests share the server, its session
 * and the repository, so objects stored by one test stay there for the next; each assertion counts
 * only objects carrying that test's own name.
 */
package com.elbedor.portalnode.genericmodules.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.genericmodules.admin.ObjectAttributeBean;
import com.elbedor.portalnode.genericmodules.admin.ObjectManagementManager;
import com.elbedor.portalnode.genericmodules.admin.ObjectTypeBean;

/**
 * The object module on a page, its view's form posted as a browser posts it: the pluggable actions of its buttons
 * store an object, compare texts; an empty required field shows the component's error.
 */
public class ObjectModuleActionsTest {

	/**
	 * Shared by every test; started once in start and stopped in stop.
	 */
	private static PortalTestServer portal;

	/**
	 * The PNG the img module's actions read; its absolute path is written into the module
	 * configuration, so it has to exist before the server starts.
	 */
	private static File image;

	@BeforeClass
	public static void start() throws Exception {
		// Prepares the content repository tables on the test database before the server starts, so
		// the CN datasource the modules store into has its tables.
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		image = File.createTempFile("image", ".png", new File("target"));
		// A 40 by 20 image: the measure button has to read width 40 from it, and the resize filter
		// set to width 10 is expected to give 10 by 5.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", image);
		// Mapped parameters such as actions.form.object hand the object built by the action with
		// id form to the insert, and set expressions such as view.components.result.data =
		// actions.diff.diff copy an action's result into a component. The two trailing strings are
		// passed as a pair: an empty formatter section and a section declaring the StringFormatter
		// class.
		portal = PortalTestServer.start("<pnode id=\"obj\" type=\"Portal.Node/object\"><parameter name=\"views\">"
				+ "<views defaultview=\"edit\"><view id=\"edit\" label=\"Edit\">"
				+ "<textcomponent id=\"name\"><label>Name</label><optional>false</optional></textcomponent>"
				+ "<buttoncomponent id=\"save\"><label>Save</label><errorcheck>true</errorcheck><actions>"
				+ "<action class=\"Form2CNObjectAction\" id=\"form\"><parameters><parameter id=\"objecttype\">1000</parameter></parameters></action>"
				+ "<action class=\"DatasourceAction\"><parameters><parameter id=\"operation\">insert</parameter>"
				+ "<parameter id=\"object\" mapped=\"actions.form.object\"/></parameters></action>"
				+ "</actions></buttoncomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"diff\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"compare\"><view id=\"compare\" label=\"Compare\">"
				+ "<textcomponent id=\"text1\"><label>Text</label></textcomponent><textcomponent id=\"text2\"><label>Changed text</label></textcomponent><textareacomponent id=\"result\"><label>Changes</label><optional>true</optional></textareacomponent>"
				+ "<buttoncomponent id=\"run\"><label>Compare</label><actions>"
				+ "<action class=\"TextDiffAction\" id=\"diff\"><parameters><parameter id=\"text1\" mapped=\"view.components.text1.data\"/>"
				+ "<parameter id=\"text2\" mapped=\"view.components.text2.data\"/></parameters></action>"
				+ "<action class=\"GeneralViewAction\"><parameters><parameter id=\"set\">view.components.result.data = actions.diff.diff</parameter></parameters></action>"
				+ "</actions></buttoncomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"img\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"show\"><view id=\"show\" label=\"Image\">"
				+ "<callableactions><callableaction id=\"image\"><actions>"
				+ "<action class=\"com.elbedor.portalnode.genericmodules.imagemanipulation.FilterImageAction\" id=\"filter\"><parameters>"
				+ "<parameter id=\"filePath\">" + image.getAbsolutePath() + "</parameter><parameter id=\"filterChain\">resize</parameter>"
				+ "<parameter id=\"filterChain.WIDTH\">10</parameter></parameters></action>"
				+ "<action class=\"BinaryCallableActionResponseAction\"><parameters><parameter id=\"data\" mapped=\"actions.filter.image\"/>"
				+ "<parameter id=\"mimetype\">image/png</parameter></parameters></action>"
				+ "</actions></callableaction></callableactions><labelcomponent id=\"caption\"><label>Image</label></labelcomponent>"
				+ "<textcomponent id=\"width\"><label>Width</label><optional>true</optional></textcomponent><buttoncomponent id=\"measure\"><label>Measure</label><actions>"
				+ "<action class=\"com.elbedor.portalnode.genericmodules.imagemanipulation.GetImageInformationAction\" id=\"info\"><parameters>"
				+ "<parameter id=\"filepath\">" + image.getAbsolutePath() + "</parameter></parameters></action>"
				+ "<action class=\"GeneralViewAction\"><parameters><parameter id=\"set\">view.components.width.data = actions.info.width</parameter>"
				+ "</parameters></action></actions></buttoncomponent>"
				+ "</view></views></parameter></pnode>\n"
				+ "<pnode id=\"nest\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"nest\"><view id=\"nest\" label=\"Nested\">"
				+ "<nestedformcomponent id=\"extra\"><label>Extra</label></nestedformcomponent>"
				+ "<textcomponent id=\"note\"><label>Note</label><optional>true</optional></textcomponent><buttoncomponent id=\"clear\"><label>Clear</label><actions>"
				+ "<action class=\"ClearFormAction\"><parameters><parameter id=\"clearview\">nest.extra</parameter></parameters><onsuccess><actions>"
				+ "<action class=\"GeneralViewAction\"><parameters><parameter id=\"set\">view.components.note.data = \"cleared\"</parameter></parameters></action>"
				+ "</actions></onsuccess></action></actions></buttoncomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"make\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"make\"><view id=\"make\" label=\"Make\">"
				+ "<buttoncomponent id=\"create\"><label>Create</label><actions>"
				+ "<action class=\"DatasourceAction\" id=\"create\"><parameters><parameter id=\"operation\">create</parameter>"
				+ "<parameter id=\"channel\">1</parameter><parameter id=\"obj_type\">1000</parameter><parameter id=\"name\">Bert</parameter></parameters></action>"
				+ "<action class=\"DatasourceAction\"><parameters><parameter id=\"operation\">insert</parameter>"
				+ "<parameter id=\"object\" mapped=\"actions.create.object\"/></parameters></action>"
				+ "</actions></buttoncomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"pick\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"pick\"><view id=\"pick\" label=\"Pick\">"
				+ "<datasourceselectcomponent id=\"person\"><rule>object.obj_type == 1000</rule><nameattribute>name</nameattribute>"
				+ "<valueattribute>name</valueattribute><datasource>CN</datasource><label>Person</label><sortby>name</sortby><sortorder>desc</sortorder>"
				+ "</datasourceselectcomponent></view></views></parameter></pnode>\n"
				+ "<pnode id=\"load\" type=\"Portal.Node/object\"><parameter name=\"views\"><views defaultview=\"load\"><view id=\"load\" label=\"Load\">"
				+ "<textcomponent id=\"answer\"><label>Answer</label><optional>true</optional></textcomponent><buttoncomponent id=\"fetch\"><label>Load</label><actions>"
				+ "<action class=\"URLLoaderAction\" id=\"page\"><parameters><parameter id=\"url\">http://localhost:${jetty.port}/Portal.Node/portal/</parameter></parameters></action>"
				+ "<action class=\"GeneralViewAction\"><parameters><parameter id=\"set\">view.components.answer.data = concat(actions.page.code, ' ', actions.page.content)</parameter>"
				+ "</parameters></action></actions></buttoncomponent></view></views></parameter></pnode>",
				// the string formatter imp TextDiffAction takes (unless the shipped configuration has one)
				"<formatter-section>\n\t</formatter-section>", "<formatter-section><formatter id=\"StringFormatter\">"
						+ "<class-name>com.elbedor.portalnode.formatter.ElbedorStringFormatter</class-name></formatter></formatter-section>");
		// the object type 1000 with the attribute name
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		// Type 1000 is the obj_type the obj and make modules store, the pick select lists and the
		// tests' rules count.
		Map<String, Object> type = new HashMap<String, Object>();
		type.put("name", "person");
		type.put("type", 1000);
		ObjectManagementManager.saveObjectType(cn, new ObjectTypeBean(type));
		Map<String, Object> attribute = new HashMap<String, Object>();
		attribute.put("name", "name");
		attribute.put("objecttype", 1000);
		attribute.put("attributetype", 1);
		ObjectManagementManager.saveAttributeType(cn, new ObjectAttributeBean(attribute), false);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * Post the form of the module as a browser does: the text fields of the given components with the given values
	 * (component id, value, ...) and the button
	 */
	private static String submit(String module, String... values) throws Exception {
		// The form action and field names come from the rendered page, so each post loads the page
		// first and scrapes them from it.
		String page = portal.get("/page/", 200);
		// Matches the first form whose action names this module id followed by a dot; group 1 is
		// the action url, group 2 the form body. (?s) lets the body span lines, and the lazy .*?
		// stops at that form's own closing tag.
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+elbedor\\.am=" + module + "\\.[^\"]+)\"(.*?)</form>").matcher(page);

		// The page is the failure message, so a missing form shows what was rendered.
		assertTrue(page, form.find());
		// Only the first submit input of the form is used, so every view here posts with its first
		// button.
		Matcher button = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\"").matcher(form.group(2));
		// Flat name, value array: the pairs of values plus two slots for the button. For
		// submit("diff", "text1", a, "text2", b) it has six slots, the button name in slot 4 and
		// "submit" in slot 5.
		String[] post = new String[values.length + 2];

		for (int i = 0; i < values.length; i += 2) {
			// A text field's name ends in .c.<component id>.text; the id goes into the pattern
			// unquoted, so ids must hold no regex characters.
			Matcher field = Pattern.compile("name=\"([^\"]+\\.c\\." + values[i] + "\\.text)\"").matcher(form.group(2));
			assertTrue(form.group(2), field.find());
			post[i] = field.group(1);
			// An empty value is still sent, which is how emptyRequiredFieldShowsTheError leaves
			// the required name blank.
			post[i + 1] = values[i + 1];
		}
		assertTrue(form.group(2), button.find());
		post[values.length] = button.group(1);
		post[values.length + 1] = "submit";
		// Expects HTTP 200 even when the form is rejected; the returned text is the redisplayed
		// page.
		return portal.post(form.group(1), 200, post);
	}

	@Test
	public void formPostStoresTheObject() throws Exception {
		submit("obj", "name", "Anna");

		Datasource cn = PortalConnectorFactory.createDatasource("CN");
		// Counts type 1000 objects named Anna; no other test submits that name, so exactly one is
		// expected whatever the test order.
		DefaultRuleTree rule = new DefaultRuleTree();
		rule.parse("object.obj_type == 1000 && object.name == \"Anna\"");
		cn.setRuleTree(rule);
		assertEquals(1, cn.getCount2());
	}

	@Test
	public void createdObjectGetsNoChannelAttribute() throws Exception {
		// The make view has no fields: its first action creates an object with channel 1, type
		// 1000 and name Bert, the second inserts it.
		submit("make");

		Datasource cn = PortalConnectorFactory.createDatasource("CN");
		DefaultRuleTree rule = new DefaultRuleTree();
		rule.parse("object.obj_type == 1000 && object.name == \"Bert\"");
		cn.setRuleTree(rule);
		assertEquals(1, cn.getCount2());
		// Reads the repository table directly: no contentattribute row may be named channel, so
		// the channel parameter passed to create is not stored as an attribute.
		try (Connection conn = TestDatabase.connect();
				ResultSet channel = conn.createStatement().executeQuery("SELECT COUNT(*) FROM contentattribute WHERE name = 'channel'")) {
			assertTrue(channel.next());
			assertEquals(0, channel.getInt(1));
		}
	}

	@Test
	public void textDiffMarksTheChange() throws Exception {
		// Only the middle word differs, so the expected markup marks quick as deleted and lazy as
		// inserted, both with the classes diff and modified.
		String page = submit("diff", "text1", "the quick fox", "text2", "the lazy fox");

		assertTrue(page, page.contains("<del class=\"diff modified\">quick</del><ins class=\"diff modified\">lazy</ins>"));
	}

	@Test
	public void quoteInTextFieldSurvivesRedisplay() throws Exception {
		// The redisplayed text1 input must carry the quotes as &quot; inside its value attribute;
		// a raw quote would end the attribute early.
		String page = submit("diff", "text1", "a \"quoted\" word", "text2", "a word");

		assertTrue(page, page.contains("c.text1.text\" value=\"a &quot;quoted&quot; word\""));
	}

	@Test
	public void imageActionReturnsTheChangedImage() throws Exception {
		// The img view renders its callable image action as an img tag, and the first src on the
		// page is taken as its url.
		String page = portal.get("/page/", 200);
		Matcher url = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page);
		assertTrue(page, url.find());

		// a PNG of 10 x 5 pixels: its header chunk holds the width and the height as four bytes each
		String png = portal.get(url.group(1), 200);
		assertTrue(png, png.contains("PNG") && png.contains("IHDR"));
		// The body is compared as text: the eight characters after the IHDR marker are the
		// big-endian width and height, here 10 and 5, the 40 by 20 original scaled to width 10.
		String size = png.substring(png.indexOf("IHDR") + 4, png.indexOf("IHDR") + 12);
		assertEquals("\0\0\0\n\0\0\0\5", size);

		// the image information action reads the width of the original
		page = submit("img");
		// The measure button writes the width the info action read into the width field; 40 is the
		// width written in start, unchanged by the resize above.
		assertTrue(page, page.contains("c.width.text\" value=\"40\""));
	}

	@Test
	public void clearingANestedFormWithoutContentGoesOn() throws Exception {
		// The clear button empties the nested form extra, which holds nothing here; note reading
		// cleared shows the onsuccess action still ran.
		String page = submit("nest");

		assertTrue(page, page.contains("c.note.text\" value=\"cleared\""));
	}

	@Test
	public void descendingSelectListsTheLastNameFirst() throws Exception {
		// Both names are stored through the obj module, so the pick select, which lists type 1000
		// names sorted descending, holds them.
		submit("obj", "name", "Carl");
		submit("obj", "name", "Dora");
		// a new session loads the options of the select anew
		portal.newSession();
		String page = portal.get("/page/", 200);

		// Descending by name puts Dora before Carl; the contains check keeps a missing Dora, whose
		// indexOf is -1, from passing the comparison.
		assertTrue(page, page.contains(">Dora</option>") && page.indexOf(">Dora</option>") < page.indexOf(">Carl</option>"));
	}

	@Test
	public void urlLoaderGivesTheCodeAndBodyOfAnErrorAnswer() throws Exception {
		// the portal's own address answers 503 with the licence check's message
		String page = submit("load");

		// The set expression joins the status code, a space and the body, so the field's value
		// starts with 503 and a space.
		assertTrue(page, page.contains("c.answer.text\" value=\"503 ") && page.contains("has no valid license"));
	}

	@Test
	public void emptyRequiredFieldShowsTheError() throws Exception {
		// The save button has errorcheck on and name is not optional, so an empty name is rejected
		// and the page shows an error span.
		String page = submit("obj", "name", "");

		assertTrue(page, page.contains("<span class=\"error\">"));
	}
}
