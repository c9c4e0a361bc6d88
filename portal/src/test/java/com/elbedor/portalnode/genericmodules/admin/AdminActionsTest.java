/*
 * Runs the administration actions directly against a content repository in the test database,
 * without a portal or web request. Each test calls load to create prefixed tables and register
 * datasource "cr", then passes actions through run. run wraps the datasource in proxy portlet and
 * action contexts and keeps the response for later asserts. Results are checked through
 * ObjectManagementManager on the raw handle and through filtered datasource counts. tearDown
 * destroys the registered datasources and prepares the prefixed tables again, so the next test
 * starts from empty tables.
 */
package com.elbedor.portalnode.genericmodules.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionRequest;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionResponse;

/**
 * The object-type and version actions of the administration portlet on a content repository of the test database.
 */
public class AdminActionsTest {

	/**
	 * The prefix is "a" plus the base-36 form of nanoTime modulo 10^9, so table names start with a
	 * letter and change from run to run. For example, a remainder of 71 gives "1z" and the prefix
	 * "a1z_".
	 */
	private final static String PREFIX = "a" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	private CNWriteableDatasource ds;

	private DBHandle handle;

	private GenericPluggableActionResponse response;

	/**
	 * The tables must be prepared before the data section is loaded, and the datasource is created
	 * only after that. The handle is kept for manager calls and raw SQL that bypass the actions.
	 */
	private void load(boolean versioning) throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(TestDatabase.contentRepositorySection(PREFIX, versioning)));
		ds = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("cr");
		handle = ds.getHandle().getDBHandle();
	}

	@After
	public void tearDown() throws Exception {
		// Destroying the factory drops datasource "cr", so the next load registers a new one with
		// that test's versioning flag.
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
	}

	/**
	 * Run an action of the administration portlet whose datasource is the test datasource
	 */
	private boolean run(GenericPluggableAction action, Object... parameters) throws Exception {
		// getDatasource reads the field ds when it is called, so the context always serves the
		// datasource of the latest load.
		final ElbedorPortletContext portletContext = new ElbedorPortletContext("admin", "admin", null) {
			public Datasource getDatasource() {
				return ds;
			}
		};
		// This proxy answers only getElbedorPortletContext, and every other method of the portlet
		// returns null.
		final ElbedorPortlet module = (ElbedorPortlet) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ElbedorPortlet.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return "getElbedorPortletContext".equals(method.getName()) ? portletContext : null;
					}
				});
		// The action is initialised with a context whose getModule returns the portlet proxy. This
		// has to happen before processAction, which reaches the datasource through module and then
		// context.
		action.init((PluggableActionContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { PluggableActionContext.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return "getModule".equals(method.getName()) ? module : null;
					}
				}));
		GenericPluggableActionRequest request = new GenericPluggableActionRequest(null);
		// Parameters come as name/value pairs. For example, ("objects", bean, "forcedelete",
		// "true") sets two parameters, and an odd count fails with an index error on the last
		// name.
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter((String) parameters[i], parameters[i + 1]);
		}
		// The response is stored in a field so that tests can read its feedback message or
		// parameters after run returns.
		response = new GenericPluggableActionResponse(null);
		return action.processAction(request, response);
	}

	/**
	 * Builds the bean from a map keyed like the table columns. The type number becomes the
	 * obj_type that attributes and objects refer to.
	 */
	private static ObjectTypeBean type(String name, int type) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", name);
		row.put("type", type);
		return new ObjectTypeBean(row);
	}

	/**
	 * A linkedobjecttype of 0 is what the tests pass for attributes that link nothing; a link
	 * attribute (type 2) names the target type number.
	 */
	private static ObjectAttributeBean attribute(String name, int objectType, int attributeType, int linkedObjectType) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", name);
		row.put("objecttype", objectType);
		row.put("attributetype", attributeType);
		row.put("linkedobjecttype", linkedObjectType);
		return new ObjectAttributeBean(row);
	}

	/**
	 * Names come back in the order loadObjectTypes returns them, and the tests compare that order
	 * exactly.
	 */
	private List<String> typeNames() {
		List<String> names = new ArrayList<String>();
		for (Iterator i = ObjectManagementManager.loadObjectTypes(handle).iterator(); i.hasNext();) {
			names.add(((ObjectTypeBean) i.next()).getName());
		}
		return names;
	}

	private int count(int objType) throws Exception {
		// Counts objects through a parsed filter. For example, objType 2001 gives "object.obj_type
		// == 2001".
		return ds.getCount(ds.createDatasourceFilter(ExpressionParser.getInstance().parse("object.obj_type == " + objType)));
	}

	@Test
	public void saveAndDeleteObjectTypes() throws Exception {
		load(false);
		assertTrue(run(new SaveAction(), "object", type("person", 2001)));
		assertTrue(run(new SaveAction(), "object", attribute("surname", 2001, 1, 0)));
		assertTrue(run(new SaveAction(), "object", type("address", 2002)));
		assertTrue(run(new SaveAction(), "object", attribute("owner", 2002, 2, 2001)));
		assertEquals(Arrays.asList("person", "address"), typeNames());

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 2001);
		params.put("surname", "Miller");
		// One person object is stored, so deleting its type must remove data as well as the
		// definition.
		ds.insert(Collections.singletonList(ds.create(params)));
		assertEquals(1, count(2001));

		// the person type is linked by the address type's owner
		assertFalse(run(new DeleteAction(), "objects", type("person", 2001)));
		// A refused delete returns false and leaves only this message key in the response.
		assertEquals("adminportlet.delete.error.foundlinkingattributes", response.getFeedbackMessage());
		// With forcedelete the person type goes despite the owner link. Its object goes too (count
		// 0), and so does its surname attribute, leaving only owner as an attribute type.
		assertTrue(run(new DeleteAction(), "objects", type("person", 2001), "forcedelete", "true"));
		assertEquals(Collections.singletonList("address"), typeNames());
		assertEquals(0, count(2001));
		assertEquals(1, ObjectManagementManager.loadAttributeTypes(handle).size());
	}

	@Test
	public void dependenciesOfAllTypesReported() throws Exception {
		load(false);
		assertTrue(run(new SaveAction(), "object", type("person", 2001)));
		assertTrue(run(new SaveAction(), "object", type("address", 2002)));
		assertTrue(run(new SaveAction(), "object", attribute("owner", 2002, 2, 2001)));

		// the person type is linked by the address type's owner, the address type by nothing
		assertTrue(run(new CheckObjecttypesDependenciesAction(), "objects",
				Arrays.asList(type("person", 2001), type("address", 2002))));
		// A null linking parameter counts as zero. The one expected entry is the owner attribute
		// that points at person.
		Collection linking = (Collection) response.getParameter("linking");
		assertEquals(1, linking == null ? 0 : linking.size());
	}

	@Test
	public void conflictingAndInvalidTypesRefused() throws Exception {
		load(false);
		assertTrue(run(new SaveAction(), "object", type("person", 2001)));
		assertTrue(run(new SaveAction(), "object", attribute("surname", 2001, 1, 0)));

		// another type of the same name
		assertFalse(run(new SaveAction(), "object", type("person", 2003)));
		assertEquals("adminportlet.save.error.conflictingobjecttypes", response.getFeedbackMessage());
		// an attribute of the same name with another type, and one with another multivalue
		assertFalse(run(new SaveAction(), "object", attribute("surname", 2002, 3, 0)));
		assertEquals("adminportlet.save.error.conflictingattributetypes", response.getFeedbackMessage());
		// Same name and attribute type 1 as the existing surname, but multivalue 1, which still
		// conflicts.
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", "surname");
		row.put("objecttype", 2002);
		row.put("attributetype", 1);
		row.put("multivalue", 1);
		assertFalse(run(new SaveAction(), "object", new ObjectAttributeBean(row)));
		assertEquals("adminportlet.save.error.conflictingattributetypes", response.getFeedbackMessage());

		// a column every object has
		assertFalse(run(new SaveAction(), "object", attribute("contentid", 2001, 1, 0)));
		assertEquals("adminportlet.save.error.invalidattributename", response.getFeedbackMessage());
		// an existing type is not replaced when replacing is not asked for
		try {
			// Called with the two flags false, saving over existing type 2001 under another name
			// must throw. The unchanged list below proves nothing was written.
			ObjectManagementManager.saveObjectType(handle, type("people", 2001), false, false);
			fail("existing object type replaced");
		} catch (ObjectManagementException e) {
		}
		assertEquals(Collections.singletonList("person"), typeNames());
	}

	@Test
	public void objectTypesImported() throws Exception {
		load(false);
		String definition = "<definition><objecttype id=\"3001\" name=\"event\" excludeversioning=\"false\">"
				+ "<attributetype name=\"title\" attributetype=\"1\" multivalue=\"true\"/>"
				+ "<attributetype name=\"place\" attributetype=\"2\" linkedobjecttype=\"3001\"/></objecttype></definition>";
		assertTrue(run(new ImportObjectTypeAction(), "importdata", definition));
		assertEquals(Collections.singletonList("event"), typeNames());
		Collection types = ObjectManagementManager.loadObjectTypes(handle);
		ObjectManagementManager.setReferences(types, ObjectManagementManager.loadAttributeTypes(handle));
		// setReferences is needed before getAttributeTypes returns anything. The expected order is
		// place before title, even though the definition lists title first.
		ObjectAttributeBean[] attributes = ((ObjectTypeBean) types.iterator().next()).getAttributeTypes();
		assertEquals(2, attributes.length);
		assertEquals("place", attributes[0].getName());
		assertEquals(3001, attributes[0].getLinkedobjecttype());
		assertTrue(attributes[1].getMultivalue());

		// the same name under another type is refused before anything is written
		assertFalse(run(new ImportObjectTypeAction(), "importdata", definition.replace("3001", "3002")));
		assertEquals("adminportlet.save.error.conflictingobjecttypes", response.getFeedbackMessage());
		assertEquals(Collections.singletonList("event"), typeNames());
	}

	@Test
	public void versionsCheckedAndRepaired() throws Exception {
		// Loaded with versioning on, so writes also fill the nodeversion tables that this test
		// damages.
		load(true);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 1001);
		params.put("name", "draft");
		params.put("rank", 1);
		ds.insert(Collections.singletonList(ds.create(params)));
		// the versions of the attributes are lost
		DB.update(handle, "DELETE FROM " + PREFIX + "contentattribute_nodeversion");

		assertTrue(run(new RepairVersionsDataAction(), "action", "check"));
		// The count of 2 matches the two attributes, name and rank, whose version rows were just
		// deleted.
		assertEquals(2, response.getParameter("count"));
		assertTrue(run(new RepairVersionsDataAction(), "action", "repair"));
		assertEquals("adminportlet.versioningcheck.restoresuccessful", response.getFeedbackMessage());
		assertTrue(run(new RepairVersionsDataAction(), "action", "check"));
		// After the repair, a second check must report 0, showing that the missing versions were
		// restored.
		assertEquals(0, response.getParameter("count"));
	}
}
