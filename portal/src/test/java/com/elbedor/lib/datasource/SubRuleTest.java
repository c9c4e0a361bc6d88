/*
 * Sets up a content repository "cr" on five fixed t4_ tables and stores four objects of type 1001,
 * each with a name, category and color. A SubRuleResolver runs a nested rule tree on a clone of
 * the datasource: it finds objects whose category equals data.category, here "vegetable". The
 * outer rule reaches that resolver as subrule.vegetables and keeps fruits whose color is one of
 * the vegetables' colors.
 */
package com.elbedor.lib.datasource;

import static org.junit.Assert.assertEquals;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.lib.parser.rule.SubRuleResolver;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * A rule of a datasource query referring to the objects of a sub rule
 * (<code>subrule.name.attribute</code>), as the datasource query of the
 * formatter sets it up.
 */
public class SubRuleTest {

	/**
	 * substring(3) strips the "t4_" prefix to form each parameter name, e.g. "t4_contentmap"
	 * becomes table.contentmap.
	 */
	private static final String[] TABLES = { "t4_contentstatus", "t4_contentobject", "t4_contentattributetype", "t4_contentmap",
			"t4_contentattribute" };

	@After
	public void tearDown() {
		PortalConnectorFactory.destroy();
	}

	@Test
	public void ruleMatchesObjectsFoundBySubrule() throws Exception {
		// Drops the tables before the objects are created; they are not dropped after the test.
		TestDatabase.prepare(TABLES);
		StringBuffer section = new StringBuffer("<datasource-section><datasource-handles><datasource-handle id=\"db\" typeid=\"mysql\">")
				.append(TestDatabase.handleParameters()).append("</datasource-handle></datasource-handles><datasources>")
				.append("<datasource id=\"cr\" typeid=\"contentrepository\">");
		for (int i = 0; i < TABLES.length; i++) {
			section.append("<parameter name=\"table.").append(TABLES[i].substring(3)).append("\">").append(TABLES[i]).append("</parameter>");
		}
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(section.append(
				"<handles><handle>db</handle></handles></datasource></datasources></datasource-section>").toString()));
		WriteableDatasource ds = (WriteableDatasource) PortalConnectorFactory.createDatasource("cr");
		String[][] objects = { { "apple", "fruit", "red" }, { "carrot", "vegetable", "orange" }, { "cherry", "fruit", "red" },
				{ "orange", "fruit", "orange" } };
		List created = new ArrayList();

		for (int i = 0; i < objects.length; i++) {
			Map params = new HashMap();

			params.put("obj_type", 1001);
			params.put("name", objects[i][0]);
			params.put("category", objects[i][1]);
			params.put("color", objects[i][2]);
			created.add(ds.create(params));
		}
		// create only builds the objects; this single insert stores all four.
		ds.insert(created);

		DefaultRuleTree subTree = new DefaultRuleTree();

		subTree.addResolver("data", Collections.singletonMap("category", "vegetable"));
		// The subrule works on a clone, a separate datasource object from ds, whose rule tree is
		// set below.
		Resolvable vegetables = new SubRuleResolver(subTree, (Datasource) ds.clone(), "object.category == data.category");
		DefaultRuleTree rule = new DefaultRuleTree();

		rule.addResolver("subrule", Collections.singletonMap("vegetables", vegetables));
		rule.parse("object.category == 'fruit' && object.color CONTAINSONEOF subrule.vegetables.color");
		ds.setRuleTree(rule);
		List names = new ArrayList();

		for (Object o : ds.getResult()) {
			names.add(((DatasourceRow) o).getString("name"));
		}
		// The only vegetable, carrot, is orange. Of the fruits, apple and cherry are red and
		// orange is orange, so only "orange" matches.
		assertEquals(Arrays.asList("orange"), names);
	}
}
