/*
 * Drives a versioning content repository datasource through the portal's datasource loader, with
 * its own table prefix on the shared test database. Each test starts from emptied tables and a
 * freshly loaded datasource section, and the connector factory is destroyed afterwards so the next
 * load starts clean. Objects are built with create, stored with insert or update, then queried by
 * rule tree or filter and checked against the expected order, counts and versions. The last test
 * reloads altered sections to see which broken handles or types keep the datasource from being
 * created.
 */
package com.elbedor.lib.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceInfo;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

/**
 * A content repository datasource configured like in the portal configuration, on the test database.
 */
public class CNDatasourceTest {

	/**
	 * tables of this run (other runs may use the database at the same time)
	 */
	private final static String PREFIX = "t" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	/**
	 * The prefix is fixed once per JVM, so setUp and tearDown empty the same tables.
	 */
	private final static String[] TABLES = TestDatabase.contentRepositoryTables(PREFIX);

	/**
	 * a datasource-section like the portal configuration's, with its own table names
	 */
	private static String section(String handleParameters) {
		// One handle "db" and one datasource "cr" on it; handleParameters is inserted unchanged so
		// tests can alter it with a plain text replace.
		return "<datasource-section><datasource-handles><datasource-handle id=\"db\" typeid=\"mysql\">" + handleParameters
				+ "</datasource-handle></datasource-handles><datasources><datasource id=\"cr\" typeid=\"contentrepository\">"
				+ "<parameter name=\"versioning\">true</parameter>"
				+ "<parameter name=\"table.contentstatus\">" + PREFIX + "contentstatus</parameter>"
				+ "<parameter name=\"table.contentobject\">" + PREFIX + "contentobject</parameter>"
				+ "<parameter name=\"table.contentattributetype\">" + PREFIX + "contentattributetype</parameter>"
				+ "<parameter name=\"table.contentmap\">" + PREFIX + "contentmap</parameter>"
				+ "<parameter name=\"table.contentattribute\">" + PREFIX + "contentattribute</parameter>"
				+ "<handles><handle>db</handle></handles></datasource></datasources></datasource-section>";
	}

	private WriteableDatasource ds;

	@Before
	public void setUp() throws Exception {
		TestDatabase.prepare(TABLES);
		// Loads the section into the connector factory, after which "cr" can be created by id.
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section(TestDatabase.handleParameters())));
		ds = (WriteableDatasource) PortalConnectorFactory.createDatasource("cr");
	}

	@After
	public void tearDown() throws Exception {
		// Destroying the factory drops the loaded datasources before the tables are emptied again.
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TABLES);
	}

	/**
	 * Builds an object without storing it; published is true only above rank 1, so carrot at rank
	 * 1 is the only unpublished one.
	 */
	private Changeable create(String name, String category, int rank) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("obj_type", 1001);
		params.put("name", name);
		params.put("category", category);
		params.put("rank", rank);
		params.put("published", rank > 1);
		return ds.create(params);
	}

	private List<String> names(Collection objects) {
		List<String> names = new ArrayList<String>();
		for (Object o : objects) {
			// Results come back either as record rows or as content objects, so both are read by
			// their name.
			names.add((String) (o instanceof DatasourceRow ? ((DatasourceRow) o).getString("name") : ((Changeable) o).get("name")));
		}
		return names;
	}

	@Test
	public void storeChangeFindCountAndDelete() throws Exception {
		Changeable apple = create("apple", "fruit", 3);
		Changeable cherry = create("cherry", "fruit", 5);
		cherry.setProperty("archived", true);
		// Insert stores all four in one call and assigns each a content id of the form 1001.n.
		List<Changeable> objects = Arrays.asList(apple, create("carrot", "vegetable", 1), create("banana", "fruit", 2), cherry);
		DatasourceInfo info = ds.insert(objects);
		assertEquals(4, info.getAffectedRecordCount());
		String appleId = (String) apple.get("contentid");
		assertTrue(appleId.matches("1001\\.\\d+"));

		// change one object and store it
		apple.setProperty("name", "apricot");
		ds.update(Collections.singletonList(apple));
		assertEquals("apricot", ((ElbedorContentObject) PortalConnectorFactory.getContentObject(appleId, ds)).get("name"));

		// found by rule, sorted and paged
		DefaultRuleTree rule = new DefaultRuleTree();
		rule.addResolver("data", Collections.singletonMap("category", "fruit"));
		rule.parse("object.obj_type == 1001 && object.category == data.category");
		ds.setRuleTree(rule);
		// Start 0 and count 0 return every fruit: apricot, banana and cherry, with carrot excluded
		// by its category.
		assertEquals(Arrays.asList("apricot", "banana", "cherry"), names(ds.getResult(0, 0, "name", Datasource.SORTORDER_ASC)));
		// Descending order is cherry, banana, apricot; start 1 with count 1 skips cherry and
		// returns only banana.
		DatasourceRecordSet page = (DatasourceRecordSet) ds.getResult(1, 1, "name", Datasource.SORTORDER_DESC);
		assertEquals(1, page.size());
		assertEquals("banana", page.getRow(0).getString("name"));
		assertEquals(3, ds.getCount2());

		// a rule of the content repository filter functions alone (and, not) is run as SQL
		DefaultRuleTree flags = new DefaultRuleTree();
		// Apricot and banana are published and not archived; cherry is archived and carrot is
		// unpublished.
		flags.parse("object.published && !object.archived");
		ds.setRuleTree(flags);
		// Start 0 with count -1 returns both matches.
		assertEquals(Arrays.asList("apricot", "banana"), names(ds.getResult(0, -1, "name", Datasource.SORTORDER_ASC)));

		// found by filter, sorted by a number and paged
		DatasourceFilter filter = ds.createDatasourceFilter(ExpressionParser.getInstance().parse("object.rank > data.min"));
		filter.addBaseResolvable("data", new MapResolver(Collections.singletonMap("min", 1)));
		assertEquals(Arrays.asList("cherry", "apricot"), names(ds.getResult(filter, null, 0, 2,
				new Datasource.Sorting[] { new Datasource.Sorting("rank", Datasource.SORTORDER_DESC) })));
		assertEquals(3, ds.getCount(filter));

		// deleted
		info = ds.delete(ds.getResult(filter, null));
		assertEquals(3, info.getAffectedRecordCount());
		ds.setRuleTree(null);
		assertEquals(Arrays.asList("carrot"), names(ds.getResult()));
		assertNull(PortalConnectorFactory.getContentObject(appleId, ds));
	}

	@Test
	public void versionReadBack() throws Exception {
		Changeable doc = create("draft", "text", 1);
		ds.insert(Collections.singletonList(doc));
		int first = ((Number) doc.get("updatetimestamp")).intValue();
		// versions are kept by the second
		while (System.currentTimeMillis() / 1000 <= first) {
			Thread.sleep(50);
		}
		doc.setProperty("name", "final");
		ds.update(Collections.singletonList(doc));
		String id = (String) doc.get("contentid");

		VersioningDatasource.Version[] versions = ((VersioningDatasource) ds).getVersions(id);
		assertEquals(2, versions.length);
		// Only the name changed between the two versions, so the second version records one
		// difference.
		assertEquals(1, versions[1].getDiffCount());
		// Reads the object as it was at the first timestamp, which returns the draft name.
		ElbedorContentObject old = ElbedorContentFactory.createContentObject(id, ds, first);
		assertEquals("draft", old.get("name"));
		assertFalse(old.isCurrentVersion());
		assertEquals("final", ElbedorContentFactory.createContentObject(id, ds).get("name"));

		// deleted objects are gone now, but still there in the past
		ds.delete(Collections.singletonList(doc));
		assertFalse(ElbedorContentFactory.createContentObject(id, ds).exists());
		// Reading at the older timestamp still finds the deleted object's first version.
		assertEquals("draft", ElbedorContentFactory.createContentObject(id, ds, first).get("name"));
	}

	/**
	 * fail throws an AssertionError, which is not caught here, so only a NodeException counts as
	 * refusal.
	 */
	private static void assertNotCreated(String id) {
		try {
			PortalConnectorFactory.createDatasource(id);
			fail("datasource " + id + " created");
		} catch (NodeException e) {
		}
	}

	@Test
	public void unknownDatasourceAndBrokenHandle() throws Exception {
		assertNotCreated("nosuchds");
		// a handle of an unknown type is refused (the loader logs it), and so is the datasource on it
		PortalConnectorFactory.destroy();
		// Each case destroys the factory first so the datasource from the previous load cannot be
		// reused.
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section(TestDatabase.handleParameters()).replace(
				"typeid=\"mysql\"", "typeid=\"oracle\"")));
		assertNotCreated("cr");
		// a datasource of an unknown type is refused (the loader logs it and goes on)
		PortalConnectorFactory.destroy();
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section(TestDatabase.handleParameters()).replace(
				"typeid=\"contentrepository\"", "typeid=\"nosuchtype\"")));
		assertNotCreated("cr");
		// a handle to a port nothing listens on: the content repository cannot be checked, the datasource is refused
		String broken = TestDatabase.handleParameters().replace(">" + TestDatabase.PORT + "<", ">1<");
		PortalConnectorFactory.destroy();
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section(broken)));
		assertNotCreated("cr");
		// without the check, reading reports the datasource as not available
		PortalConnectorFactory.destroy();
		try {
			// With the sanity check off, creation succeeds, and the unreachable handle shows up
			// only when reading, as DatasourceNotAvailableException.
			DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section(broken).replace("<handles>",
					"<parameter name=\"sanitycheck\">false</parameter><handles>")));
			PortalConnectorFactory.createDatasource("cr").getResult();
			fail("broken handle read");
		} catch (DatasourceNotAvailableException e) {
		}
	}
}
