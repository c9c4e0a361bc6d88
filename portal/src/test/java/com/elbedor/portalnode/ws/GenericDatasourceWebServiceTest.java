/*
 * Checks the datasource web service in two ways. Called directly without a licence, the service
 * must refuse with a fixed message. The second test checks that the wrapping helpers turn content
 * repository objects into the SimpleWSObject and SimpleWSAttribute shapes that getObjects,
 * getObject and getAttribute send. The tables carry a per-run prefix, and tearDown destroys the
 * connector factory and prepares those tables again after each test.
 */
package com.elbedor.portalnode.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.lib.datasource.simple.SimpleDatasource;
import com.elbedor.lib.ws.datasource.ObjectWrapperHelper;
import com.elbedor.lib.ws.datasource.SimpleWSAttribute;
import com.elbedor.lib.ws.datasource.SimpleWSObject;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

/**
 * The datasource web service: its answer without a licence, and the objects of a content repository as it sends them.
 */
public class GenericDatasourceWebServiceTest {

	/**
	 * Base-36 text of nanoTime modulo 10^9; for example 123456789 gives "21i3v9", so the prefix is
	 * "w21i3v9_".
	 */
	private final static String PREFIX = "w" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	@After
	public void tearDown() throws Exception {
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
	}

	@Test
	public void refusedWithoutLicence() throws Exception {
		try {
			// fail throws an AssertionError, which the DatasourceException catch does not take, so
			// an answer does fail the test.
			new GenericDatasourceWebService().getObjects("object.obj_type == 1001", new String[] { "name" }, 0, -1, null);
			fail("answered without a licence");
		} catch (DatasourceException e) {
			// the reason is only logged
			assertEquals("An error occurred while performing the webservice method. The reason has been logged.", e.getMessage());
		}
	}

	/**
	 * Builds an object of type 1001 with the given name and rank; the caller inserts the results
	 * together.
	 */
	private static Changeable create(WriteableDatasource ds, String name, int rank) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 1001);
		params.put("name", name);
		params.put("rank", rank);
		return ds.create(params);
	}

	/**
	 * Linear search by name; returns null when the object lacks the attribute, and the assertions
	 * then fail on that null.
	 */
	private static SimpleWSAttribute attribute(SimpleWSObject object, String name) {
		for (SimpleWSAttribute attribute : object.getAttributes()) {
			if (name.equals(attribute.getName())) {
				return attribute;
			}
		}
		return null;
	}

	@Test
	public void contentRepositoryObjectsAsSent() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
		// Registers the datasources of the prefixed repository section, so the factory can hand
		// out "cr" on the next line.
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(TestDatabase.contentRepositorySection(PREFIX, false)));
		WriteableDatasource writeable = (WriteableDatasource) PortalConnectorFactory.createDatasource("cr");
		writeable.insert(Arrays.asList(create(writeable, "plum", 2), create(writeable, "fig", 7)));

		// what the service's getObjects does with a rule, sorted by name
		SimpleDatasource ds = (SimpleDatasource) writeable;
		// Sorting by name ascending puts fig (rank 7) at index 0 and plum (rank 2) at index 1,
		// which is why the rank check on objects[1] expects 2.
		SimpleWSObject[] objects = ObjectWrapperHelper.wrapObjects(ds.getObjects(ds.createDatasourceFilter(ExpressionParser.getInstance()
				.parse("object.obj_type == 1001")), new String[] { "name", "rank" }, 0, -1,
				new Datasource.Sorting[] { new Datasource.Sorting("name", Datasource.SORTORDER_ASC) }));
		assertEquals(2, objects.length);
		assertEquals("text", attribute(objects[0], "name").getType());
		assertArrayEquals(new String[] { "fig" }, attribute(objects[0], "name").getText());
		assertEquals("integer", attribute(objects[1], "rank").getType());
		assertArrayEquals(new Integer[] { 2 }, attribute(objects[1], "rank").getInteger());

		// getObject and getAttribute by id, and an id that names no object
		String figId = objects[0].getId();
		// fig's id from the list is reused, so getObject and getAttribute must both reach the same
		// object and its rank of 7.
		assertEquals(figId, ObjectWrapperHelper.wrapObject(ds.getObject(figId, new String[] { "name" })).getId());
		assertArrayEquals(new Integer[] { 7 }, ObjectWrapperHelper.wrapAttribute(ds.getAttribute(figId, "rank")).getInteger());
		// In the freshly prepared tables no object has this id, so the wrapped result must be
		// null.
		assertNull(ObjectWrapperHelper.wrapObject(ds.getObject("1001.999999", null)));
	}
}
