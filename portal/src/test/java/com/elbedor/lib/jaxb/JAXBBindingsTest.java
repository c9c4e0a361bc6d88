/*
 * Unmarshals each kind of portal configuration XML through the JAXB 1.0 bindings. Input comes from
 * inline strings, DOM elements or resources under /jaxb, and each test asserts the generated
 * getters. Unmarshallers come either from validating(), which builds a validating unmarshaller per
 * context path, or from JAXBHelper. JAXBHelper is initialised once for the class before any test
 * runs. Further tests cover a marshal round trip and the JAXBException for an unknown root
 * element. The last test serves an XNL configuration from a local HTTP server and resolves
 * functions by qualified key.
 */
package com.elbedor.lib.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;
import com.elbedor.lib.cmd.dbcopy.jaxb.Tables;
import com.elbedor.lib.xnl.jaxb.JAXBparamType;
import com.elbedor.lib.xnl.jaxb.XNLConfiguration;
import com.elbedor.lib.xnl.jaxb.XNLFunction;
import com.elbedor.portalnode.administration.JAXBadminSectionType;
import com.sun.net.httpserver.HttpServer;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.object.generator.Views;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent;
import com.elbedor.portalnode.applications.JAXBportletAppType;
import com.elbedor.portalnode.applications.Portal;
import com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication;
import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType;
import com.elbedor.portalnode.expressionparser.JAXBfunctionType;
import com.elbedor.portalnode.portal.bookmarks.Bookmarks;
import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter;
import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType;
import com.elbedor.portalnode.portalpages.JAXBpositionType;
import com.elbedor.portalnode.portalpages.PortalPagesConfiguration;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider;
import com.elbedor.portalnode.portlet.PortletAppConfiguration;
import com.elbedor.portalnode.portlet.jaxb.DescriptionType;
import com.elbedor.portalnode.portlet.jaxb.DisplayNameType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;
import com.elbedor.portalnode.urlmapping.JAXBparametersType;
import com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType;

/**
 * Reads the XML files the portal reads through the generated JAXB 1.0 bindings, the way their
 * readers do (PortalWrapper, ModuleLoaderWrapper, PortletApplication): by context path with
 * jaxb.properties, with validation where the reader asks for it.
 */
public class JAXBBindingsTest {

	/**
	 * Runs once before all tests; the JAXBHelper.unmarshall and marshall calls below depend on
	 * this initialisation.
	 */
	@BeforeClass
	public static void init() throws JAXBException {
		JAXBHelper.init(null);
	}

	/**
	 * Unmarshaller as the readers create it, validating (no grammar is shipped)
	 */
	private static Unmarshaller validating(String contextPath) throws JAXBException {
		// Creates a new context for each call from the package name, which is resolved through
		// that package's jaxb.properties.
		Unmarshaller unmarshaller = JAXBContext.newInstance(contextPath).createUnmarshaller();
		unmarshaller.setValidating(true);
		return unmarshaller;
	}

	private static InputStream resource(String name) {
		// Reads from /jaxb on the test classpath; a missing resource yields null rather than an
		// exception.
		return JAXBBindingsTest.class.getResourceAsStream("/jaxb/" + name);
	}

	@Test
	public void portalConfigurationSections() throws Exception {
		// administration-section: PortalWrapper, validating
		Object admin = validating("com.elbedor.portalnode.administration").unmarshal(new InputSource(new StringReader(
				"<administration-section><deployer><class-name>a.Deployer</class-name>"
						+ "<parameters><parameter id=\"path\">/tmp</parameter><parameter id=\"user\">x</parameter></parameters>"
						+ "</deployer></administration-section>")));
		// The root element maps to JAXBadminSectionType; the deployer nests class name and
		// parameters below it.
		JAXBadminSectionType.DeployerType deployer = ((JAXBadminSectionType) admin).getDeployer();
		assertEquals("a.Deployer", deployer.getClassName());
		// Parameters come back in document order, so index 0 is "path" and index 1 is "user".
		JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] parameters = deployer.getParametersContainer().getParameters();
		assertEquals(2, parameters.length);
		assertEquals("path", parameters[0].getId());
		assertEquals("/tmp", parameters[0].getValue());
		assertEquals("user", parameters[1].getId());

		// expressionparser-section: PortalWrapper through JAXBHelper
		Object parser = JAXBHelper.unmarshall("com.elbedor.portalnode.expressionparser", new InputSource(new StringReader(
				"<expressionparser-section><functions><function class=\"a.F1\"/><function class=\"a.F2\"/></functions></expressionparser-section>")));
		// Each function element becomes one entry; the class attribute is read through
		// getClassName.
		JAXBfunctionType[] functions = ((JAXBexpressionparserSectionType) parser).getFunctions().getFunction();
		assertEquals(2, functions.length);
		assertEquals("a.F2", functions[1].getClassName());

		// pages-section: PortalWrapper through JAXBHelper (portal.pages=true); allowedwindowstates is a token list
		Object pages = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages", new InputSource(new StringReader(
				"<pages-section><pages><page id=\"home\"><positions><position id=\"left\" allowedwindowstates=\"normal maximized\">\n"
						+ "<portlets><portlet id=\"news\"/></portlets>\n</position></positions></page></pages></pages-section>")));
		// The pages context returns PortalPagesConfiguration for its root element, not only a
		// generated type.
		assertTrue(pages instanceof PortalPagesConfiguration);
		JAXBpositionType position = ((PortalPagesConfiguration) pages).getPages().getPage(0).getPositions().getPosition(0);
		assertEquals("left", position.getId());
		// "normal maximized" is split on whitespace into 2 tokens.
		assertEquals(2, position.getAllowedwindowstatesLength());
		assertEquals("news", position.getPortlets().getPortlet(0).getId());

		// bookmarks: the <bookmarks> element of the general-section, through JAXBHelper
		Element bookmarksSection = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
				"<general-section><bookmarks><bookmark destination=\"/home\" pathinfo=\"/h\"><parameters>"
						+ "<parameter id=\"lang\" mapped=\"l\">de</parameter></parameters></bookmark></bookmarks></general-section>")))
				.getDocumentElement();
		// Only the bookmarks element of the parsed general-section is handed to JAXBHelper, as a
		// DOM Element rather than a stream.
		Bookmarks bookmarks = (Bookmarks) JAXBHelper.unmarshall("com.elbedor.portalnode.portal.bookmarks",
				(Element) bookmarksSection.getElementsByTagName("bookmarks").item(0));
		JAXBbookmarkType bookmark = bookmarks.getBookmark()[0];
		assertEquals("/home", bookmark.getDestination());
		JAXBbookmarkParameter parameter = bookmark.getParameters().getParameter()[0];
		assertEquals("lang", parameter.getId());
		assertEquals("l", parameter.getMapped());
		assertEquals("de", parameter.getValue());

		// urlmapping-section: PortalWrapper through JAXBHelper; a parameter mixes text and expressions
		Object urlmappings = JAXBHelper.unmarshall("com.elbedor.portalnode.urlmapping", new InputSource(new StringReader(
				"<urlmapping-section><mapping><pathtransformation><segment urlparameter=\"page\"/></pathtransformation>"
						+ "<parameters><parameter id=\"a\">x<expression>1+2</expression></parameter></parameters></mapping></urlmapping-section>")));
		// getMapping(0) and getParameters(0) read the indexed sequences of the generated types.
		JAXBurlmappingSectionType.MappingType mapping = ((JAXBurlmappingSectionType) urlmappings).getMapping(0);
		JAXBparametersType.ParameterType mapped = mapping.getParameters().getParameters(0);
		assertEquals("a", mapped.getId());
		// Mixed content keeps text and elements in order: index 0 is the text "x", index 1 is the
		// Expression element holding "1+2".
		assertEquals("x", mapped.getContent(0));
		assertEquals("1+2", ((JAXBparametersType.ParameterType.Expression) mapped.getContent(1)).getValue());
	}

	@Test
	public void portletApplications() throws Exception {
		// ModuleLoaderWrapper.readConfiguration, validating; persistConfiguration writes it back
		Portal portal = (Portal) validating("com.elbedor.portalnode.applications").unmarshal(resource("portletapplications.xml"));
		JAXBportletAppType[] apps = portal.getPortletApp();
		assertEquals(2, apps.length);
		assertEquals("/Portal.Node", apps[0].getContext());
		assertEquals("/demo", apps[1].getContext());

		StringWriter out = new StringWriter();
		// Round trip: the read Portal is written to a string through JAXBHelper and read back, and
		// both entries and their order must survive.
		JAXBHelper.marshall("com.elbedor.portalnode.applications", portal, out);
		Portal again = (Portal) JAXBHelper.unmarshall("com.elbedor.portalnode.applications", new InputSource(new StringReader(out.toString())));
		assertEquals(2, again.getPortletAppLength());
		assertEquals("/demo", again.getPortletApp(1).getContext());
	}

	@Test
	public void portletXml() throws Exception {
		// PortletApplication.initPortletAppConfig, validating: the result is a PortletAppConfiguration
		Object object = validating("com.elbedor.portalnode.portlet.jaxb").unmarshal(resource("portlet.xml"));
		// The portlet.xml root maps to PortletAppConfiguration, which the test then uses both as
		// the generated list getters and through getPortletClass.
		assertTrue(object instanceof PortletAppConfiguration);
		PortletAppConfiguration app = (PortletAppConfiguration) object;
		assertEquals("2.0", app.getVersion());
		assertEquals(2, app.getPortlet().size());
		// getPortlet, getDescription and getDisplayName return untyped lists, hence the casts.
		PortletType portlet = (PortletType) app.getPortlet().get(0);
		assertEquals("p1", portlet.getId());
		DescriptionType description = (DescriptionType) portlet.getDescription().get(0);
		assertEquals("en", description.getLang());
		assertEquals("A demo portlet", description.getValue());
		DisplayNameType displayName = (DisplayNameType) portlet.getDisplayName().get(0);
		assertEquals("de", displayName.getLang());
		assertEquals("Demo", displayName.getValue());
		assertEquals(1, portlet.getSupports().size());
		assertEquals("p2", ((PortletType) app.getPortlet().get(1)).getId());
		// Looks up a portlet class by the name "OtherPortlet" and expects the value given in
		// portlet.xml.
		assertEquals("com.example.OtherPortlet", app.getPortletClass("OtherPortlet"));
	}

	@Test
	public void elbedorPortletXml() throws Exception {
		// PortletApplication: the optional WEB-INF/elbedor-portlet.xml, validating
		JAXBElbedorPortletApplication app = (JAXBElbedorPortletApplication) validating("com.elbedor.portalnode.configuration")
				.unmarshal(resource("elbedor-portlet.xml"));
		assertEquals(1, app.getPortletLength());
		assertEquals("DemoPortlet", app.getPortlet(0).getPortletName());
		// Template attributes and their nested parameters are read through indexed getters.
		JAXBTemplates.JAXBTemplate template = app.getPortlet(0).getTemplates().getTemplate(0);
		assertEquals("main", template.getId());
		assertEquals("file", template.getLoader());
		assertEquals("demo.vm", template.getSource());
		JAXBTemplates.JAXBTemplate.ParametersType.ParameterType parameter = template.getParameters().getParameter(0);
		assertEquals("title", parameter.getId());
		assertEquals("Hello", parameter.getValue());
		assertEquals("com.example.DemoPlugin", app.getPlugin(0).getPluginClass());
	}

	@Test
	public void portletEntities() throws Exception {
		// ElbedorPortalInitializer.loadPortletEntities: JAXBHelper, the result is the PortletEntitiesProvider
		PortletEntitiesProvider entities = (PortletEntitiesProvider) JAXBHelper.unmarshall(PortletEntitiesProvider.CONTEXT_PATH,
				new InputSource(resource("portletentities.xml")));
		JAXBpnodeType[] pnodes = entities.getPnodes().getPnode();
		assertEquals(2, pnodes.length);
		assertEquals("news", pnodes[0].getId());
		assertEquals("NewsPortlet", pnodes[0].getType());
		assertEquals("box", pnodes[0].getStyle());
		// The title has mixed content; its second entry is a Pobject element whose value is the
		// property path.
		assertEquals("portal.user.name", ((JAXBgeneralParamType.Pobject) pnodes[0].getTitle().getContent(1)).getValue());
		assertEquals("count", pnodes[0].getParameters().getParameter(0).getName());
		assertEquals("search", pnodes[1].getId());
	}

	@Test
	public void objectModuleViews() throws Exception {
		// ElbedorObjectModule.onLoad: the "views" module parameter node, validating; the result is the generator Views
		Element module = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(resource("views.xml")).getDocumentElement();
		Object object = validating("com.elbedor.portalnode.genericmodules.object.jaxb")
				.unmarshal(module.getElementsByTagName("views").item(0));
		// The root maps to the generator's Views, which adds lookup by id and the default view on
		// top of the JAXB list.
		assertTrue(object instanceof Views);
		Views views = (Views) object;
		assertEquals("edit", views.getDefaultView());
		assertEquals(2, views.getView().size());
		View edit = views.getViewById("edit");
		assertEquals("Edit", edit.getLabel());
		// A view's children are of mixed component types in document order, so each is cast to the
		// type the resource places there.
		List children = edit.getChildren();
		assertEquals(2, children.size());
		assertEquals("name", ((TextComponent) children.get(0)).getId());
		NestedFormComponent nested = (NestedFormComponent) children.get(1);
		assertEquals("address", nested.getId());
		assertEquals("Address", nested.getLabel());
		// closeon is a list of tokens
		assertEquals(2, nested.getCloseon().size());
		assertEquals("cancel", nested.getCloseon().get(1));
		List inner = nested.getContent().getChildren();
		assertEquals(2, inner.size());
		assertEquals("city", ((TextComponent) inner.get(1)).getId());
		// paging of a tree component: customsizes is a token list
		ComponentPaging paging = ((DatasourceTreeComponent) views.getViewById("list").getChildren().get(0)).getPaging();
		// The paging size is exposed as an Integer object, hence the comparison with
		// Integer.valueOf(10).
		assertEquals(Integer.valueOf(10), paging.getSize());
		assertEquals(3, paging.getCustomsizes().size());
	}

	@Test
	public void unknownRootElementIsRefused() throws Exception {
		// the readers catch JAXBException: a file of another kind must end there, not in an Error
		try {
			// "portlets" is not a root element of the applications context, so reading must fail.
			JAXBHelper.unmarshall("com.elbedor.portalnode.applications", new InputSource(new StringReader("<portlets/>")));
			fail("a file with an unknown root element was read");
		} catch (JAXBException e) {
			// Only checks that a JAXBException arrived and describes itself.
			assertFalse(e.toString().isEmpty());
		}
	}

	@Test
	public void dbcopyTables() throws Exception {
		// the structure copy configuration: tables with their references, properties and modificators
		Tables tables = (Tables) JAXBHelper.unmarshall("com.elbedor.lib.cmd.dbcopy.jaxb", new InputSource(new StringReader(
				"<tables>\n"
				+ " <table id=\"page\" name=\"page\" idcol=\"id\" exportable=\"false\">\n"
				+ "  <restrict>deleted = 0</restrict>\n"
				+ "  <modificators><modificator>a.PageModificator</modificator></modificators>\n"
				+ "  <references><ref col=\"folder_id\" target=\"folder\"/><ref col=\"template_id\"/></references>\n"
				+ "  <properties><property name=\"ttype\">10007</property><property name=\"pathtoparent\">folder_id</property></properties>\n"
				+ " </table>\n"
				+ " <table name=\"folder\" type=\"cross\"/>\n"
				+ "</tables>")));
		JAXBtableType[] table = tables.getTable();
		assertEquals(2, table.length);
		assertEquals("page", table[0].getId());
		assertEquals("id", table[0].getIdcol());
		assertEquals("deleted = 0", table[0].getRestrict());
		assertEquals("a.PageModificator", table[0].getModificators().getModificator(0));
		JAXBreferenceType[] ref = table[0].getReferences().getRef();
		assertEquals(2, ref.length);
		assertEquals("folder_id", ref[0].getCol());
		assertEquals("folder", ref[0].getTarget());
		// The second ref has no target attribute, so isSetTarget reports it as unset rather than
		// giving an empty value.
		assertFalse(ref[1].isSetTarget());
		JAXBPropertyType[] property = table[0].getProperties().getProperty();
		assertEquals("ttype", property[0].getName());
		// Property values stay strings, even numeric ones such as "10007".
		assertEquals("10007", property[0].getValue());
		assertEquals("folder_id", property[1].getValue());
		assertEquals("folder", table[1].getName());
		assertEquals("cross", table[1].getType());
		// The second table has no references element, so isSetReferences is false.
		assertFalse(table[1].isSetReferences());
	}

	@Test
	public void xnlConfiguration() throws Exception {
		// XNLConfiguration reads the configuration of an XNL function server over HTTP, and each
		// keyed package again as its own sub-configuration
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/xnl", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String answer;
			// The full configuration lists one package with key "shop" and two unkeyed packages
			// that both define a function "twice".
			if ("config=all".equals(query)) {
				answer = "<configuration><packages><package key=\"shop\"/>"
						+ "<package><functions><function key=\"twice\"/></functions></package>"
						+ "<package><functions><function key=\"twice\"/></functions></package>"
						+ "</packages></configuration>";
			} else if ("config=shop".equals(query)) {
				// The answer for config=shop is the sub-configuration of that package: function
				// "price", with a republish cache setting and one parameter with a default.
				answer = "<configuration><packages><package><name>Shop</name><functions>"
						+ "<function key=\"price\"><name>Price</name><cache><republish>true</republish></cache>"
						+ "<parameters><param key=\"article\"><default>1</default></param></parameters></function>"
						+ "</functions></package></packages></configuration>";
			} else {
				// Any other query gets an empty body.
				answer = "";
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			// Status 200 with the exact byte length as content length; the body is closed by
			// try-with-resources so the exchange completes.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/xnl";
			XNLConfiguration config = XNLConfiguration.readConfiguration(url);
			// "shop.price" names the package key and then the function key; its data comes from
			// the config=shop answer.
			XNLFunction price = config.getFunctionByKey("shop.price");
			// The function's text form names the function, its package and the server URL.
			assertEquals("xnl function {price} in package {shop} @ {" + url + "}", price.toString());
			assertTrue(price.needsRepublish());
			JAXBparamType[] param = price.getParameters().getParam();
			assertEquals("article", param[0].getKey());
			assertEquals("1", param[0].getDefault());
			// a key that two packages define is refused
			try {
				// Both unkeyed packages define "twice", so the lookup must fail with
				// NodeException.
				config.getFunctionByKey("twice");
				fail("an ambiguous function key was resolved");
			} catch (NodeException e) {
				// Matches the message text exactly as the code under test writes it.
				assertTrue(e.getMessage().contains("ambigous"));
			}
		} finally {
			// Runs in finally, so the server stops even when an assertion fails; 0 means no delay.
			server.stop(0);
		}
	}
}
