package com.elbedor.contentnode.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.parser.ContentRenderer;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.render.RenderResult;

/**
 * The content processor of JavaParserInvoker, reached as the servlet reaches it once the licence check has let a
 * request pass (a processor per session, the request parameters or the content id, the CM/2 answer of
 * SimpleResponseBuilder), with the shipped node configuration pointing at the test database, on objects stored
 * there through the object model; the XNL function server is the stand-in (stubs/webapps/xnl) that the shipped
 * configuration names, in a Jetty of its own.
 */
public class ContentNodeProcessorTest {

	private static File configuration;

	private static String key;

	private static Object pageId;

	private static Object templateId;

	/**
	 * XNL function server, answering that the result depends on the template
	 */
	private static Server functionServer;

	@BeforeClass
	public static void store() throws Exception {
		TestDatabase.prepare(NodeDatabase.tables());
		configuration = File.createTempFile("contentnode", ".properties");
		String shipped = new String(Files.readAllBytes(new File("src/main/webapp/WEB-INF/config/contentnode.properties").toPath()), StandardCharsets.UTF_8);

		Files.write(configuration.toPath(), shipped.replace("//127.0.0.1:3306/elbedor\n", "//" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME + "\n")
				.replace("login=elbedor\n", "login=" + TestDatabase.USER + "\n").replace("pw=elbedor\n", "pw=" + TestDatabase.PASSWORD + "\n")
				.getBytes(StandardCharsets.UTF_8));
		key = configuration.toURI().toURL().toString();
		// as JavaParserInvoker.init
		ContentRenderer.registerRenderer(key);
		new ContentNodeProcessor(key);

		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		Construct construct = NodeDatabase.textConstruct(t, "text");
		Part part = construct.getParts().get(0);

		Template template = t.createObject(Template.class);
		template.setName("Standard");
		template.setSource("<h1><node title></h1>\n<node content><node missing>");
		template.getTemplateTags().put("content", NodeDatabase.tag(t.createObject(TemplateTag.class), "content", construct, part, t.createObject(Value.class), "Body of <node title>"));
		template.getTemplateTags().put("title", NodeDatabase.tag(t.createObject(TemplateTag.class), "title", construct, part, t.createObject(Value.class), "Default title"));
		template.save();
		templateId = template.getId();

		Page page = t.createObject(Page.class);
		page.setName("Welcome");
		page.setTemplateId(template.getId());
		page.getContent().getContentTags().put("title", NodeDatabase.tag(t.createObject(ContentTag.class), "title", construct, part, t.createObject(Value.class), "Hello"));
		page.save();
		pageId = page.getId();
		t.commit();

		// the stand-in at the address of the shipped configuration (port: the system property jetty.port)
		WebAppContext xnl = new WebAppContext("../stubs/webapps/xnl", "/xnl");

		xnl.setParentLoaderPriority(true);
		xnl.setInitParameter("dependencies", "<dependency type=\"10006\" id=\"" + templateId + "\" event=\"2\" ignore=\"0\"/>");
		// the package also names a function "broken" that the server does not serve (it answers with an error page)
		xnl.addFilter(new FilterHolder(new Filter() {
			public void init(FilterConfig filterConfig) {
			}

			public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
				if ("shop".equals(request.getParameter("config"))) {
					response.setContentType("text/xml; charset=UTF-8");
					response.getWriter().write("<configuration><packages><package><functions><function key=\"greet\"><parameters><param key=\"name\"><default>World</default></param>"
							+ "</parameters></function><function key=\"broken\"/></functions></package></packages></configuration>");
				} else {
					chain.doFilter(request, response);
				}
			}

			public void destroy() {
			}
		}), "/*", EnumSet.of(DispatcherType.REQUEST));
		functionServer = new Server(0);
		functionServer.setHandler(xnl);
		functionServer.start();
		System.setProperty("jetty.port", String.valueOf(((ServerConnector) functionServer.getConnectors()[0]).getLocalPort()));
	}

	@AfterClass
	public static void clean() throws Exception {
		functionServer.stop();
		NodeConfigManager.getConfiguration(key).close();
		configuration.delete();
		TestDatabase.prepare(NodeDatabase.tables());
	}

	/**
	 * Answer a request as JavaParserInvoker does behind the licence check
	 * @param nameValues request parameters (name, value, ...)
	 * @return the answer
	 */
	private String request(String... nameValues) throws Exception {
		Map<String, String[]> params = new HashMap<String, String[]>();

		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			params.put(nameValues[i], new String[] { nameValues[i + 1] });
		}
		ContentProcessor processor = new ContentNodeProcessor(key);

		processor.setSessionInfo(0, NodeConfigManager.getConfiguration(key).getDefaultPreferences());
		if (params.containsKey("contentid")) {
			processor.setContentId(params.get("contentid")[0]);
		} else {
			processor.processParams(params);
		}
		RenderResult result = new RenderResult();
		String source = processor.render(result);
		StringWriter out = new StringWriter();

		new SimpleResponseBuilder().render(new PrintWriter(out), source, result.getReturnCode(), result.getParameters(), result.getMessages());
		return out.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void renderFillsThePageTemplateWithItsTags() throws Exception {
		// the page's own tag before the template's, tags in tag values, an unknown tag stays
		assertEquals("CM/2 OK\n\n<h1>Hello</h1>\nBody of Hello<node missing>", request("action", "render", "objType", "10007", "objId", pageId.toString()));
		assertEquals("CM/2 OK\n\n<h1>Hello</h1>\nBody of Hello<node missing>", request("contentid", "10007." + pageId));
	}

	@Test
	public void parseRendersThePageThroughTheTemplateSent() throws Exception {
		assertEquals("CM/2 OK\n\n[Hello|Body of Hello]", request("action", "parse", "objType", "10007", "objId", pageId.toString(), "template", "[<node title>|<node content>]"));
	}

	@Test
	public void parseEvaluatesXnlTags() throws Exception {
		// the if expression sees the rendered content tag; isEditMode follows the edit mode of the request; the
		// breadcrumbs of the page (in no folder); the function of the XNL function server; a function no server has
		// renders empty with an error
		String template = "$(xnl(if (substr(\"<node title>\", 0, 2) == \"He\")))yes$(xnl(else))no$(xnl(/if))"
				+ "|$(xnl(if (isEditMode())))edit$(xnl(else))view$(xnl(/if))|$(xnl(func=elbedor_breadcrumbs))|$(xnl(func=shop.greet))|$(xnl(func=nosuchfunction))";

		assertEquals("CM/2 ERROR\nm;ERROR:com.elbedor.contentnode.parser.xnl.tag.XnlFunctionTag;Unable to find function for key {nosuchfunction}.\n\nyes|view|Welcome|Hi World|", request("action", "parse", "objType", "10007", "objId", pageId.toString(), "evaluate", "true", "template", template));
	}

	@Test
	public void navigationAndBreadcrumbsEscapeTheNamesOfFoldersAndPages() throws Exception {
		// names as editors give them, with characters that have a meaning in HTML
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		Folder folder = t.createObject(Folder.class);

		folder.setName("Tom & Jerry");
		folder.save();
		Page page = t.createObject(Page.class);

		page.setName("<Episodes>");
		page.setFolderId(folder.getId());
		page.setTemplateId(templateId);
		page.save();
		t.commit();
		try {
			assertEquals("CM/2 OK\n\n<ul><li class=\"active\">&lt;Episodes&gt;</li></ul>|Tom &amp; Jerry &gt; &lt;Episodes&gt;",
					request("action", "parse", "objType", "10007", "objId", page.getId().toString(), "evaluate", "true", "template",
							"$(xnl(func=elbedor_navigation))|$(xnl(func=elbedor_breadcrumbs))"));
		} finally {
			t = ContentNodeFactory.getInstance(key).startTransaction(true);
			t.getObject(Page.class, page.getId()).delete();
			t.getObject(Folder.class, folder.getId()).delete();
			t.commit();
		}
	}

	@Test
	public void functionAnsweringWithoutXmlRendersEmptyWithAnError() throws Exception {
		String answer = request("action", "parse", "objType", "10007", "objId", pageId.toString(), "evaluate", "true", "template", "[$(xnl(func=shop.broken))]|$(xnl(func=shop.greet))");

		assertTrue(answer, answer.startsWith("CM/2 ERROR\nm;ERROR:com.elbedor.lib.xnl.jaxb.XNLFunction;"));
		assertTrue(answer, answer.endsWith("\n\n[]|Hi World"));
	}

	@Test
	public void unknownObjectIsReportedAsError() throws Exception {
		String id = "10007." + (((Integer) pageId).intValue() + 1000);

		assertEquals("CM/2 ERROR\nm;ERROR:" + ContentNodeProcessor.class.getName() + ";Could not find object {" + id + "}\n\n", request("contentid", id));
		// no object type
		assertEquals("CM/2 OK\n\n", request("action", "render", "objId", pageId.toString()));
	}

	@Test
	public void triggerDirtsTheChangedObjectAndWhatDependsOnIt() throws Exception {
		// as the node-copy import: rows changed beside the object model in the current transaction, then the events
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		String[] parse = { "action", "parse", "objType", "10007", "objId", pageId.toString(), "evaluate", "true", "handleDependencies", "true", "template",
				"$(xnl(func=elbedor_breadcrumbs)) $(xnl(func=shop.greet))" };

		try {
			// the function's dependency: the page depends on the template
			assertEquals("CM/2 OK\n\nWelcome Hi World", request(parse));
			update(t, "UPDATE page SET name = ? WHERE id = ?", "Renamed", pageId);
			assertEquals("CM/2 OK\n\nWelcome Hi World", request(parse));
			assertEquals("CM/2 OK\n\n", request("action", "trigger", "objType", "10006", "objId", templateId.toString(), "events", "2"));
			assertEquals("CM/2 OK\n\nRenamed Hi World", request(parse));
			// the template removed: its delete event still reaches what depended on it
			update(t, "UPDATE page SET name = ? WHERE id = ?", "Moved", pageId);
			update(t, "DELETE FROM template WHERE id = ?", templateId);
			request("action", "trigger", "objType", "10006", "objId", templateId.toString(), "events", "4");
			assertEquals("CM/2 OK\n\nMoved Hi World", request(parse));
		} finally {
			t.rollback();
		}
	}

	private static void update(Transaction t, String sql, Object... values) throws Exception {
		PreparedStatement st = t.prepareUpdateStatement(sql);

		for (int i = 0; i < values.length; i++) {
			st.setObject(i + 1, values[i]);
		}
		st.executeUpdate();
	}

	@Test
	public void diffMarksTheChangeBetweenTwoVersions() throws Exception {
		NodeConfig config = NodeConfigManager.getConfiguration(key);
		TableVersion values = new TableVersion();
		values.setHandle(config.getSQLHandle("nodedb", true).getDBHandle());
		values.setTable("value");
		values.setJoin("contenttag", "id", "contenttag_id");
		values.setWherePart("contenttag.content_id = ?");
		// the version before the change (as the node-copy import makes page versions)
		values.createVersion(contentIdOfPage(), 1000, "1");

		Object contentId = changeTitle("Hello again");

		try {
			values.createVersion(contentId, 2000, "1");
			// the older version: the values as they were before the change
			assertEquals("CM/2 OK\n\n<h1>Hello<ins class=\"diff\"> again</ins></h1>\nBody of Hello<ins class=\"diff\"> again</ins><node missing>",
					request("action", "diff", "objType", "10007", "objId", pageId.toString(), "diffTimestamp", "1000", "versionTimestamp", "2000"));
			// the source of the newer version against the current one
			changeTitle("Hi");
			assertEquals("CM/2 OK\n\n&lt;h1&gt;<del class=\"diff modified\">Hello again</del><ins class=\"diff modified\">Hi</ins>&lt;/h1&gt;\nBody of <del class=\"diff modified\">Hello again</del><ins class=\"diff modified\">Hi</ins>&lt;node missing&gt;",
					request("action", "diff", "objType", "10007", "objId", pageId.toString(), "diffTimestamp", "2000", "diffSource", "true"));
		} finally {
			changeTitle("Hello");
		}
	}

	private Object contentIdOfPage() throws Exception {
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);

		try {
			return t.getObject(Page.class, pageId).getContent().getId();
		} finally {
			t.commit();
		}
	}

	/**
	 * Change the text of the page's title tag
	 * @return id of the page's content
	 */
	private Object changeTitle(String title) throws Exception {
		Transaction t = ContentNodeFactory.getInstance(key).startTransaction(true);
		Page page = t.getObject(Page.class, pageId);

		Object contentId = page.getContent().getId();

		page.getContentTag("title").getValues().get(0).setValueText(title);
		page.save();
		t.commit();
		return contentId;
	}
}
