package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The shipped configuration's bookmark (BookmarkFilter) and URL mapping (DispatchFilter, urlmapping-section) lead
 * to the master template with its box "main" minimized; the older entry point answers behind the licence check.
 */
public class AddressesTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// the mapped path is forwarded behind the licence gate instead of to the portal servlet; one more mapping
		// takes a segment as parameter value
		portal = PortalTestServer.start(null, xml -> xml.replace("<parameter id=\"portal.urlmappings.rewrite\">/portal/$1<",
				"<parameter id=\"portal.urlmappings.rewrite\">/page/$1<").replace("<urlmapping-section>", "<urlmapping-section><mapping>"
						+ "<pathtransformation><segment>named</segment><segment urlparameter=\"p.name\"/></pathtransformation></mapping>"), null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * How often the clock module shows on the page
	 */
	private static int clocks(String page) {
		return page.split("<p class=\"simpletemplate\">It is ", -1).length - 1;
	}

	@Test
	public void bookmarkLeadsToItsPage() throws Exception {
		portal.newSession();
		int normal = clocks(portal.get("/page/", 200));

		portal.get("/portal/clock", 302);
		assertTrue(portal.location, portal.location.matches(".*/Portal.Node/portal/\\?elbedor\\.[a-z]+=\\w+&elbedor\\.[a-z]+=\\w+&elbedor\\.[a-z]+=\\w+")
				&& portal.location.contains("elbedor.ws=minimized"));
		assertEquals(normal - 1, clocks(portal.get(portal.location, 200)));
	}

	@Test
	public void mappedUrlLeadsToItsPage() throws Exception {
		portal.newSession();
		int normal = clocks(portal.get("/page/", 200));

		assertEquals(normal - 1, clocks(portal.get("/pages/small-clock", 200)));
	}

	@Test
	public void pathWithAnIncompleteEscapeShowsThePage() throws Exception {
		portal.newSession();
		int normal = clocks(portal.get("/page/", 200));

		// the path info "/named/50%" is no valid mapped value: no mapping applies, the page shows as without one
		assertEquals(normal, clocks(portal.get("/page/named/50%25", 200)));
	}

	@Test
	public void olderEntryPointBehindTheLicenceCheck() throws Exception {
		assertTrue(portal.get("/portal2/", 503).contains("has no valid license"));
	}
}
