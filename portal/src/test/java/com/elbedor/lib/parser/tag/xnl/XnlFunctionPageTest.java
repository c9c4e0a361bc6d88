package com.elbedor.lib.parser.tag.xnl;

import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.PortalTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A pxnl function tag in the master template, rendered behind the licence gate: the portal calls the function of
 * the XNL function server that the shipped node configuration names (contentnode.xnl_function: the stand-in
 * deployed beside the portal, as the start command deploys it).
 */
public class XnlFunctionPageTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.startBeside("<p><pxnl function=\"shop.greet\"><name><pxnl if=\"1 == 1\">Portal</pxnl></name></pxnl></p>"
				+ "<p><pxnl function=\"shop.nosuchfunction\"/></p>", "/xnl", "../stubs/webapps/xnl");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void functionTagRendersTheResultOfTheFunctionServer() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<p>Hi Portal</p>"));
		assertTrue(page, page.contains("<p><!-- pxnl error: Unable to find function for key {shop.nosuchfunction} --></p>"));
	}
}
