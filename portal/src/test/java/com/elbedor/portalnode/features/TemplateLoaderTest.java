package com.elbedor.portalnode.features;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * The module cntemplate renders its template from the content repository CN (template loader "cn"), a changed
 * template after the template engine's check interval (a second).
 */
public class TemplateLoaderTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// beside the shipped portal templates one with an empty source element
		portal = PortalTestServer.start("<pnode id=\"stored\" type=\"Portal.Node/cntemplate\"></pnode>",
				xml -> xml.replace("<templates>", "<templates><template id=\"blank\"><source></source></template>"), null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void portalTemplateWithAnEmptySource() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<title>Portal.Node</title>"));
	}

	@Test
	public void templateFromTheContentRepository() throws Exception {
		WriteableDatasource cn = (WriteableDatasource) PortalWrapper.getInstance().createDatasource("CN");
		// the template object the shipped module names
		ElbedorContentObject object = ElbedorContentFactory.createContentObject("81303.1", cn);
		boolean stored = object.exists();

		object.setAttribute("velocity_template", "<p class=\"stored\">Stored at #if($now)a time#end</p>");
		if (stored) {
			cn.update(Collections.singletonList(object));
		} else {
			cn.insert(Collections.singletonList(object));
		}
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<p class=\"stored\">Stored at a time</p>"));
		object.setAttribute("velocity_template", "<p class=\"stored\">Changed</p>");
		cn.update(Collections.singletonList(object));
		// the template engine asks its loader whether a template changed once a second
		Thread.sleep(1500);
		page = portal.get("/page/", 200);
		assertTrue(page, page.contains("<p class=\"stored\">Changed</p>"));
	}
}
