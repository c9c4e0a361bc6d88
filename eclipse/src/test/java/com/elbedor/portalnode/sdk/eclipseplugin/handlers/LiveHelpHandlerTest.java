/*
 * Drives the live help edits against workspace files created for each test, then parses the
 * written file again and checks it with XPath. The first test has LiveHelpHandler add a datasource
 * handle and a datasource to a portal configuration that already holds one datasource. The second
 * has Utils.addTemplate add templates to an elbedor-portlet.xml in a default namespace. The third
 * runs LiveHelpHandler.execute twice with the same parameter map against the SDK demo server. read
 * and eval are shared by the first two tests.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.Host;
import com.elbedor.portalnode.sdk.eclipseplugin.OnStartupAccess;
import com.elbedor.portalnode.sdk.eclipseplugin.PluginHost;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.IFile;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The live help commands that edit a server's portal configuration and a portlet application's elbedor-portlet.xml.
 */
public class LiveHelpHandlerTest {

	/**
	 * One XPath serves every eval call. No namespace context is set, so the portlet queries match
	 * elements by local-name() instead of by prefix.
	 */
	private static final XPath XPATH = XPathFactory.newInstance().newXPath();

	@Test
	public void addsTheDatasourceAndItsHandleToThePortalConfiguration() throws Exception {
		Host.start();
		// The starting file holds one ldap datasource, other, and no datasource-handles element.
		// The handle section must therefore be created, and the existing datasource must be kept.
		IFile portalXml = PluginHost.workspaceFile("Servers/Test Portal-config/elbedor/default.portal.xml", new ByteArrayInputStream(
				("<portal-configuration><general-section/><datasource-section><datasources>"
						+ "<datasource id=\"other\" typeid=\"ldap\"><handles><handle>ldap</handle></handles></datasource>"
						+ "</datasources></datasource-section></portal-configuration>").getBytes("UTF-8")));

		LiveHelpHandler handler = new LiveHelpHandler();
		handler.addDatasourceHandle(portalXml);
		handler.addDatasource(portalXml);

		Document doc = read(portalXml.getLocation().toFile());
		String handle = "/portal-configuration/datasource-section/datasource-handles/datasource-handle";
		// Exactly one handle is expected: myds of type sql, with the jdbc parameters below and no
		// passwd parameter at all.
		assertEquals("1", eval(doc, "count(" + handle + ")"));
		assertEquals("sql", eval(doc, handle + "[@id='myds']/@typeid"));
		assertEquals("jdbc", eval(doc, handle + "/parameter[@name='type']"));
		assertEquals("jdbc:mysql://localhost:3306/mycontentrepository", eval(doc, handle + "/parameter[@name='url']"));
		assertEquals("com.mysql.jdbc.Driver", eval(doc, handle + "/parameter[@name='driverClass']"));
		assertEquals("root", eval(doc, handle + "/parameter[@name='username']"));
		assertEquals("0", eval(doc, "count(" + handle + "/parameter[@name='passwd'])"));

		String datasources = "/portal-configuration/datasource-section/datasources";
		// Two datasources are expected: other with its ldap handle untouched, and the new myds,
		// whose handle names the handle added above.
		assertEquals("2", eval(doc, "count(" + datasources + "/datasource)"));
		assertEquals("ldap", eval(doc, datasources + "/datasource[@id='other']/handles/handle"));
		String datasource = datasources + "/datasource[@id='myds']";
		assertEquals("contentrepository", eval(doc, datasource + "/@typeid"));
		assertEquals("myds", eval(doc, datasource + "/handles/handle"));
		String[] flags = { "sanitycheck", "autorepair", "sanitycheck2", "autorepair2" };
		for (int i = 0; i < flags.length; i++) {
			// The flag name is the assertion message, so a failure says which of the four
			// parameters is not true.
			assertEquals(flags[i], "true", eval(doc, datasource + "/parameter[@name='" + flags[i] + "']"));
		}
	}

	@Test
	public void addsATemplateToTheLastEntryOfThePortlet() throws Exception {
		Host.start();
		// The root's default namespace puts every element in it, which is why the queries below
		// use local-name(). MyViewPortlet already has template t1, and no portlet named NewPortlet
		// exists.
		IFile elbedorPortletXml = PluginHost.workspaceFile("LiveHelpApp/WebContent/WEB-INF/elbedor-portlet.xml", new ByteArrayInputStream(
				("<portlet-app xmlns=\"http://www.elbedor.com/elbedor-portlet-app\"><portlet><portlet-name>Other</portlet-name></portlet>"
						+ "<portlet><portlet-name>MyViewPortlet</portlet-name><templates><template id=\"t1\" loader=\"file\"><source>a.vm</source></template>"
						+ "</templates></portlet></portlet-app>").getBytes("UTF-8")));

		// The first call adds formplugin2 next to t1. The second names a portlet that does not
		// exist and passes Other as the class, the same text as the first portlet's name.
		Utils.addTemplate(elbedorPortletXml, "MyViewPortlet", "file", "formplugin2", "LabelComponent", null, "my.vm", null);
		Utils.addTemplate(elbedorPortletXml, "NewPortlet", "file", "t2", "Other", null, "new.vm", null);

		Document doc = read(elbedorPortletXml.getLocation().toFile());
		String templates = "/*[local-name()='portlet-app']/*[local-name()='portlet'][*[local-name()='portlet-name']='MyViewPortlet']/*[local-name()='templates']";
		// Two templates under MyViewPortlet: t1 and the added formplugin2 with its loader, class
		// and source.
		assertEquals("2", eval(doc, "count(" + templates + "/*[local-name()='template'])"));
		String template = templates + "/*[local-name()='template'][@id='formplugin2']";
		assertEquals("file", eval(doc, template + "/@loader"));
		assertEquals("LabelComponent", eval(doc, template + "/*[local-name()='classes']/*[local-name()='class']"));
		assertEquals("my.vm", eval(doc, template + "/*[local-name()='source']"));
		// The added element must carry the document's namespace. An element without it would still
		// match the local-name() queries above.
		assertEquals("http://www.elbedor.com/elbedor-portlet-app", eval(doc, "namespace-uri(" + template + ")"));
		assertEquals("new.vm", eval(doc, "//*[local-name()='portlet'][*[local-name()='portlet-name']='NewPortlet']//*[local-name()='source']"));
		// Three portlets means the second call created NewPortlet rather than putting new.vm into
		// Other or MyViewPortlet.
		assertEquals("3", eval(doc, "count(//*[local-name()='portlet'])"));
	}

	@Test
	public void showfileWithoutContentPathOpensNoFileOfTheCallBefore() throws Exception {
		Host.start();
		PluginHost.makeBuild(ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath(), "sdk-updatefile-" + PluginHost.BUILD + ".zip");
		OnStartupAccess.checkForServerRuntimes();
		OnStartupAccess.checkSDKServer();
		// livehelp.txt is written into the SDK demo server's configuration folder, so the first
		// call's contentpath names a real file.
		PluginHost.workspaceFile(Utils.getServerByName(ElbedorPortalNodeSDKEclipsePlugin.SDK_DEMO_PORTAL).getServerConfiguration()
				.getFullPath().append("livehelp.txt").toString(), new ByteArrayInputStream("live help".getBytes("UTF-8")));

		LiveHelpHandler handler = new LiveHelpHandler();
		Map parameters = new HashMap();
		// The same map is used for both calls: first with command none and a contentpath, then
		// with showfile and the contentpath removed.
		parameters.put("command", "none");
		parameters.put("servername", ElbedorPortalNodeSDKEclipsePlugin.SDK_DEMO_PORTAL);
		parameters.put("contentpath", "livehelp.txt");
		handler.execute(new ExecutionEvent(null, parameters, null, null));
		parameters.put("command", "showfile");
		parameters.remove("contentpath");
		// A null result shows that showfile without a contentpath opens nothing, even though the
		// previous call was given livehelp.txt.
		assertNull(handler.execute(new ExecutionEvent(null, parameters, null, null)));
	}

	private static Document read(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for namespace-uri() to report the portlet-app namespace
		// checked in the template test.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(file);
	}

	private static String eval(Document doc, String expression) throws Exception {
		return XPATH.evaluate(expression, doc);
	}
}
