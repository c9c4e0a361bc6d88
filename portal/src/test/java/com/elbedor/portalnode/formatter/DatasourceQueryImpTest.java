package com.elbedor.portalnode.formatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.TestDatabase;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

/**
 * The datasource query of the formatter: a rule with data and a subrule on a content repository of the test database.
 */
public class DatasourceQueryImpTest {

	private final static String PREFIX = "q" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	@After
	public void tearDown() throws Exception {
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
	}

	@Test
	public void queryWithDataAndSubrule() throws Exception {
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(PREFIX));
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(TestDatabase.contentRepositorySection(PREFIX, false)));
		WriteableDatasource ds = (WriteableDatasource) PortalConnectorFactory.createDatasource("cr");
		String[][] objects = { { "apple", "fruit", "red" }, { "carrot", "vegetable", "orange" }, { "orange", "fruit", "orange" },
			{ "tomato", "vegetable", "red" }, { "banana", "fruit", "yellow" } };
		List created = new ArrayList();
		for (String[] object : objects) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("obj_type", 1001);
			params.put("name", object[0]);
			params.put("category", object[1]);
			params.put("color", object[2]);
			created.add(ds.create(params));
		}
		ds.insert(created);

		DatasourceQueryImp query = new DatasourceQueryImp();
		query.setDatasource(ds);
		query.getData().put("category", "fruit");
		query.getSubrules().put("vegetables", "object.category == 'vegetable'");
		query.setRule("object.category == data.category && object.color CONTAINSONEOF subrule.vegetables.color");
		query.setSortBy("name");
		query.setSortOrder("desc");
		List names = new ArrayList();
		for (Object o : query.getResult()) {
			names.add(((Resolvable) o).get("name"));
		}
		assertEquals(Arrays.asList("orange", "apple"), names);
		// data put after the rule is read when the query runs
		query.getData().put("category", "vegetable");
		assertEquals(2, query.getCount());
		// the rule matched without an object, on its data
		query.setRule("data.category == 'vegetable'");
		assertTrue(query.isMatches());
		// a rule that fails to parse drops the earlier one: nothing is found, as for a missing rule
		query.setRule("object.category ==");
		assertEquals(0, query.getCount());
	}
}
