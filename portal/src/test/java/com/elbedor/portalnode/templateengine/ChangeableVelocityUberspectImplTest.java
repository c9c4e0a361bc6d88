/*
 * Checks two Velocity introspectors, each named through runtime.introspector.uberspect, with
 * logging sent to NullLogChute. The first test checks that a #set on a Changeable object reaches
 * its setProperty and that the template reads the value back. The second checks that the debug
 * introspector prints unknown methods and properties literally, as written. Page is a minimal
 * Changeable whose public map lets the tests read what a template stored.
 */
package com.elbedor.portalnode.templateengine;

import static org.junit.Assert.assertEquals;

import com.elbedor.api.lib.resolving.Changeable;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.junit.Test;

/**
 * Templates set properties of the portal's objects through the introspector TemplateManager configures.
 */
public class ChangeableVelocityUberspectImplTest {

	/**
	 * A changeable object with its properties in a map
	 */
	public static class Page implements Changeable {
		/**
		 * Public so the test can assert on what setProperty stored without going through the
		 * object's own getters.
		 */
		public Map<String, Object> properties = new HashMap<String, Object>();

		public Object get(String key) {
			return properties.get(key);
		}

		/**
		 * Delegates to get, so a template read and a direct get see the same map entry.
		 */
		public Object getProperty(String key) {
			return get(key);
		}

		public boolean canResolve() {
			return true;
		}

		public boolean setProperty(String name, Object value) {
			properties.put(name, value);
			return true;
		}
	}

	@Test
	public void setInTemplateChangesTheProperty() throws Exception {
		VelocityEngine engine = new VelocityEngine();
		// Settings take effect only if they are set before init; the class is loaded by its name
		// given here.
		engine.setProperty("runtime.introspector.uberspect", "com.elbedor.portalnode.templateengine.ChangeableVelocityUberspectImpl");
		engine.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogChute");
		engine.init();

		Page page = new Page();
		VelocityContext context = new VelocityContext();
		context.put("page", page);
		StringWriter out = new StringWriter();

		// "[Home]" in the output proves the read after the #set goes to the same map the set wrote
		// into.
		engine.evaluate(context, out, "test", "#set($page.title = \"Home\")[$page.title]");

		assertEquals("Home", page.properties.get("title"));
		assertEquals("[Home]", out.toString());
	}

	/**
	 * The profiling introspector (velocity-parameters runtime.introspector.uberspect) leaves a method or property
	 * that the object does not have as written, as Velocity's own introspector does.
	 */
	@Test
	public void debugIntrospectorLeavesUnknownReferencesAsWritten() throws Exception {
		VelocityEngine engine = new VelocityEngine();
		engine.setProperty("runtime.introspector.uberspect", "com.elbedor.portalnode.templateengine.templateprocessors.DebugUberspector");
		engine.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogChute");
		engine.init();

		VelocityContext context = new VelocityContext();
		context.put("page", new Page());
		context.put("name", "Home");
		StringWriter out = new StringWriter();

		// "Home".length() renders 4, while the two unknown references must stay exactly as
		// written.
		engine.evaluate(context, out, "test", "[$name.length()][$page.nosuch()][$name.nosuch]");

		assertEquals("[4][$page.nosuch()][$name.nosuch]", out.toString());
	}
}
