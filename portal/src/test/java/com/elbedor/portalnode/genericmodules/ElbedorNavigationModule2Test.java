/*
 * Drives ElbedorNavigationModule2 directly, without a portal. A small folder tree goes into a
 * content repository whose tables carry a per-run prefix. The module gets a hand-built
 * ElbedorPortletContext and dynamic proxies for its portlet config, request, session and response.
 * It is called in the order init, onLoad, onChanged, setRequest, doView, and what it writes is
 * compared with the expected folder list. tearDown destroys the connector factory's datasources
 * and prepares the prefixed tables again, so the data does not outlive the test.
 */
package com.elbedor.portalnode.genericmodules;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletConfig;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;
import com.elbedor.portalnode.portal.BeautifulURLProvider;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.PortalContextProvider;

/**
 * The folder tree the navigation module renders from a content repository of the test database.
 */
public class ElbedorNavigationModule2Test {

	/**
	 * nanoTime modulo 10^9 written in base 36, e.g. 123456789 gives "21i3v9" and the prefix
	 * "n21i3v9_", so table names differ from run to run.
	 */
	private final static String PREFIX = "n" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	/**
	 * Set by the test before folder() or the context use it.
	 */
	private CNWriteableDatasource ds;

	@After
	public void tearDown() throws Exception {
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
	}

	/**
	 * Stores a folder of type 10002 whose folder_id is the parent object itself, or null for a
	 * top-level folder.
	 */
	private Changeable folder(String name, Changeable parent) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 10002);
		params.put("name", name);
		params.put("folder_id", parent);
		Changeable folder = ds.create(params);
		ds.insert(Collections.singletonList(folder));
		return folder;
	}

	/**
	 * A proxy of the interface whose methods answer from the map by name (null otherwise)
	 */
	private static <T> T proxy(Class<T> type, final Map<String, Object> answers) {
		// Every call, including equals, hashCode and toString, returns the map's value for the
		// method name and ignores the arguments. A method with a primitive return type and no
		// entry throws NullPointerException on unboxing.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return answers.get(method.getName());
			}
		}));
	}

	@Test(timeout = 60000)
	public void selectedFolderPathIsOpened() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(TestDatabase.contentRepositorySection(PREFIX, false)));
		// The "cr" datasource comes from the prefixed section loaded just before it.
		ds = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("cr");
		Changeable root = folder("root", null);
		Changeable news = folder("news", root);
		folder("sports", news);
		Changeable archive = folder("archive", root);
		folder("old", archive);

		final Map<String, String> parameters = new HashMap<String, String>();
		// The tree is root with news (holding sports) and archive (holding old). startfolder is
		// root and contentid selects news.
		parameters.put("startfolder", (String) root.get("contentid"));
		parameters.put("sortby", "name");
		parameters.put("sortorder", "asc");
		parameters.put("contentid", (String) news.get("contentid"));
		// At level 0, the default template writes a name and a semicolon; the inpath template
		// writes the name with an asterisk before the semicolon.
		parameters.put("templates", "<templates level=\"0\"><template name=\"default\"><![CDATA[<insert name>;]]!></template>"
				+ "<template name=\"inpath\"><![CDATA[<insert name>*;]]!></template></templates>");
		// Overrides only what the module asks for: every boolean parameter is false and every rule
		// parameter null.
		final ElbedorPortletContext context = new ElbedorPortletContext("nav", "nav", null) {
			public Datasource getDatasource() {
				return ds;
			}

			public String getStringModuleParameter(String name) {
				return parameters.get(name);
			}

			public boolean getBooleanModuleParameter(String name) {
				return false;
			}

			public Rule getRuleModuleParameter(String name) {
				return null;
			}

			public RuleTree createPortalRuleTree() {
				return new DefaultRuleTree();
			}

			public PortletURL createActionURL() {
				// The URL's providers are proxies. The BeautifulURLProvider answers false to
				// isUrlMappings, and the PortalContextProvider, with an empty map, answers null to
				// everything.
				ElbedorPortletURL url = new ElbedorPortletURL(ElbedorPortletURL.ACTION, "nav", "/portal", null);
				url.setBeautifulURLProvider(proxy(BeautifulURLProvider.class, new HashMap<String, Object>(
						Collections.singletonMap("isUrlMappings", (Object) false))));
				url.setPortalContextProvider(proxy(PortalContextProvider.class, new HashMap<String, Object>()));
				return url;
			}
		};

		// the portal loads the module, the module parameters change, the module is rendered
		ElbedorNavigationModule2 module = new ElbedorNavigationModule2("nav");
		// The config proxy answers getPortletContext with the context above and null to everything
		// else.
		module.init(proxy(PortletConfig.class, Collections.singletonMap("getPortletContext", (Object) context)));
		module.onLoad();
		module.onChanged();
		final Map<String, Object> session = new HashMap<String, Object>();
		Map<String, Object> request = new HashMap<String, Object>();
		// setAttribute stores in the map and returns the previous value. Every other method looks
		// up its first argument, so getAttribute(name) works; a method without arguments throws,
		// because args is then null.
		request.put("getPortletSession", Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { PortletSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return "setAttribute".equals(method.getName()) ? session.put((String) args[0], args[1]) : session.get(args[0]);
					}
				}));
		RenderRequest renderRequest = proxy(RenderRequest.class, request);
		StringWriter out = new StringWriter();
		module.setRequest(renderRequest);
		// The response answers getWriter with a writer into the StringWriter. Expected output:
		// root's children sorted by name give archive and news; news is selected, so it uses the
		// inpath template and is opened to show sports, while archive's child old stays hidden.
		module.doView(renderRequest, proxy(RenderResponse.class, Collections.singletonMap("getWriter", (Object) new PrintWriter(out))));

		// the folders below the start folder, sorted by name, the selected one opened
		assertEquals("archive;news*;sports;", out.toString().trim());
	}
}
