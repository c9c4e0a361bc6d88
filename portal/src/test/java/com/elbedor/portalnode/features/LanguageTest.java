package com.elbedor.portalnode.features;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * A page in the portal's second language: the greeting module shows a text of the portal's dictionary; a
 * pnode's reaction sets the portal's language.
 */
public class LanguageTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		// a first language without a locale attribute is skipped; the configured ones after it stay
		portal = PortalTestServer.start("<pnode id=\"greeting\" type=\"Portal.Node/greeting\">"
				+ "<reaction event=\"portal.pboxes.greeting.windowstate.onMaximized\">portal.language.id = 'de'</reaction></pnode>",
				"<language id=\"en\" locale=\"en\"/>", "<language id=\"xx\"/>\n\t\t\t<language id=\"en\" locale=\"en\"/>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void pageInTheSecondLanguage() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<p class=\"greeting\">Good day</p>"));
		page = portal.get("/page/?elbedor.rm=greeting&elbedor.pb=greeting&elbedor.ws=maximized", 200);
		assertTrue(page, page.contains("<p class=\"greeting\">Guten Tag</p>"));
	}
}
