/*
 * Resolves dotted property paths over a tree of resolvables. A name can step into a resolvable, a
 * map, a list or a bean getter. A name applied to a list collects that property from each element,
 * and a number picks one element. Missing map keys give null unless strict mode is asked for.
 * Unknown bean properties always fail. A registered context answers a first name that the base
 * lacks. The setter writes, appends to and removes from the value at the end of a path.
 */
package com.elbedor.api.lib.resolving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.base.ListResolver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Property paths resolved through nested resolvables, maps, collections and beans.
 */
public class PropertyResolverTest {

	/** bean reached at the end of a path */
	public static class Address {
		/**
		 * Ends the path "portal.user.address.city" through the getter for "city".
		 */
		public String getCity() {
			return "Graz";
		}
	}

	/**
	 * Builds the tree portal → user, where the user has the bean "address" and a list "groups" of
	 * two maps, each with a "name".
	 */
	private static Resolvable portal() {
		Map user = new HashMap();

		user.put("address", new Address());
		// A ListResolver holds the groups, so "groups.name" maps over both maps and "groups.1"
		// indexes into them.
		user.put("groups", new ListResolver(Arrays.asList(new ChangeableMap(map("name", "editors")), new ChangeableMap(map("name", "admins")))));
		Map portal = new HashMap();

		portal.put("user", new ChangeableMap(user));
		return new ChangeableMap(map("portal", new ChangeableMap(portal)));
	}

	private static Map map(String key, Object value) {
		Map map = new HashMap();

		map.put(key, value);
		return map;
	}

	@Test
	public void pathIsResolvedThroughNestedResolvablesMapsAndBeans() throws Exception {
		Resolvable base = portal();

		assertEquals("Graz", PropertyResolver.resolve(base, "portal.user.address.city"));
		// The name is collected from each group in list order, giving ["editors", "admins"].
		assertEquals(Arrays.asList("editors", "admins"), new PropertyResolver(base).resolve("portal.user.groups.name"));
		// The numeric step 1 selects the second group, "admins".
		assertEquals("admins", new PropertyResolver(base).resolve("portal.user.groups.1.name"));
		assertNull(PropertyResolver.resolve(base, "portal.nobody.address.city"));
		try {
			// The true flag turns the null at "nobody" into an UnknownPropertyException instead of
			// a null result.
			new PropertyResolver(base).resolve("portal.nobody.address.city", true);
			fail("a path through null must fail when asked to");
		} catch (UnknownPropertyException e) {
		}

		List path = PropertyResolver.resolvePath(base, "portal.user.address");

		// There are four entries for three names, because the entry at index 2 is "user" and index
		// 3 holds the Address bean.
		assertEquals(4, path.size());
		assertEquals("user", ((PropertyResolver.PropertyPathEntry) path.get(2)).getPropertyName());
		assertEquals(Address.class, ((PropertyResolver.PropertyPathEntry) path.get(3)).getEntry().getClass());
	}

	@Test(expected = UnknownPropertyException.class)
	public void unknownBeanPropertyIsReported() throws Exception {
		// A bean without a "street" getter fails even without strict mode, unlike the missing map
		// key above.
		PropertyResolver.resolve(portal(), "portal.user.address.street");
	}

	@Test
	public void firstNameFallsBackToTheRegisteredContext() throws Exception {
		// The base has no "ctx", so resolving falls back to this registered context for the first
		// name.
		ResolverContextHandler.registerContext("ctx", new ResolverContext() {
			public Resolvable getResolvable() {
				return new ChangeableMap(map("id", "42"));
			}
		});
		try {
			assertEquals("42", PropertyResolver.resolve(portal(), "ctx.id"));
		} finally {
			// Unregistering in finally keeps the context from reaching other tests.
			ResolverContextHandler.unregisterContext("ctx");
		}
	}

	@Test
	public void setterChangesTheValueAtTheEndOfThePath() throws Exception {
		Resolvable base = portal();
		PropertySetter setter = new PropertySetter(base);

		// "tags" does not exist yet, so it is created with "a".
		setter.setProperty("portal.user.tags", "a");
		setter.addToProperty("portal.user.tags", Arrays.asList("b", "c"));
		setter.removeFromProperty("portal.user.tags", "b");
		// The list goes from [a], after adding b and c to [a, b, c], and after removing b to [a,
		// c].
		assertEquals(Arrays.asList("a", "c"), setter.resolve("portal.user.tags"));
	}
}
