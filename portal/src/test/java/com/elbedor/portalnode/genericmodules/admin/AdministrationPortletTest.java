package com.elbedor.portalnode.genericmodules.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The administration portlet placed on a page with the shipped view files (and the view portlet showing them): an
 * object type definition posted in its form is saved in the content repository.
 */
public class AdministrationPortletTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"admin\" type=\"Portal.Node/administration\">"
				+ "<parameter name=\"viewplugin.viewbasedir\">WEB-INF/views/admin</parameter></pnode>"
				+ "<pnode id=\"views\" type=\"Portal.Node/view\"><parameter name=\"viewplugin.viewbasedir\">WEB-INF/views/admin</parameter></pnode>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void importedObjectTypeIsSaved() throws Exception {
		String page = portal.get("/page/", 200);
		// the view portlet shows the same view file
		assertTrue(page, page.contains("<h2>Views</h2><div class=\"views\"><h3>Object types</h3>"));
		Matcher form = Pattern.compile("(?s)<form action=\"([^\"]+)\"(.*?)</form>").matcher(page);

		assertTrue(page, form.find());
		Matcher field = Pattern.compile("<textarea name=\"([^\"]+)\"").matcher(form.group(2));
		Matcher button = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\"").matcher(form.group(2));
		assertTrue(page, field.find() && button.find());

		page = portal.post(form.group(1), 200, field.group(1), "<definition><objecttype id=\"4001\" name=\"article\">"
				+ "<attributetype name=\"headline\" attributetype=\"1\"/></objecttype></definition>", button.group(1), "Import");
		assertTrue(page, page.contains("<p class=\"feedback\">adminportlet.import.success</p>"));
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
		Object type = ObjectManagementManager.loadObjectTypes(cn.getHandle().getDBHandle()).iterator().next();
		assertEquals("article", ((ObjectTypeBean) type).getName());
	}
}
