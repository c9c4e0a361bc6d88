package com.elbedor.portalnode.genericmodules.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		portal = PortalTestServer.start("<pnode id=\"obj\" type=\"Portal.Node/object\"><parameter name=\"views\">"
				+ "<views defaultview=\"edit\"><view id=\"edit\" label=\"Edit\">"
				+ "<textcomponent id=\"name\"><label>Name</label><optional>false</optional></textcomponent>"
				+ "<buttoncomponent id=\"save\"><label>Save</label><errorcheck>true</errorcheck><actions>"
				+ "<action class=\"Form2CNObjectAction\" id=\"form\"><parameters><parameter id=\"objecttype\">1000</parameter></parameters></action>"
				+ "<action class=\"DatasourceAction\"><parameters><parameter id=\"operation\">insert</parameter>"
				+ "<parameter id=\"object\" mapped=\"actions.form.object\"/></parameters></action>"
				+ "</actions></buttoncomponent></view></views></parameter></pnode>");
		// the object type 1000 with the attribute name
		CNDatasource cn = (CNDatasource) PortalConnectorFactory.createDatasource("CN");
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
	 * Post the module's form: the field of the component with the given value, and its button
	 */
	private static String submit(String page, String value) throws Exception {
		Matcher action = Pattern.compile("<form action=\"([^\"]+)\"").matcher(page);
		Matcher field = Pattern.compile("name=\"([^\"]+\\.name\\.text)\"").matcher(page);
		Matcher button = Pattern.compile("<input type=\"submit\" name=\"([^\"]+)\"").matcher(page);

		assertTrue(page, action.find() && field.find() && button.find());
		return portal.post(action.group(1), 200, field.group(1), value, button.group(1), "Save");
	}

	@Test
	public void formPostStoresTheObject() throws Exception {
		submit(portal.get("/page/", 200), "Anna");

		Datasource cn = PortalConnectorFactory.createDatasource("CN");
		DefaultRuleTree rule = new DefaultRuleTree();
		rule.parse("object.obj_type == 1000 && object.name == \"Anna\"");
		cn.setRuleTree(rule);
		assertEquals(1, cn.getCount2());
	}

	@Test
	public void emptyRequiredFieldShowsTheError() throws Exception {
		String page = submit(portal.get("/page/", 200), "");

		assertTrue(page, page.contains("<span class=\"error\">"));
	}
}
