package com.elbedor.lib.parser.tag.xnl;

import static org.junit.Assert.assertTrue;

import com.elbedor.lib.xnl.XnlFunctionServer;
import com.elbedor.portalnode.PortalTestServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A pxnl function tag in the master template, rendered behind the licence gate: the portal calls the function of
 * the XNL function server that the web application's node configuration names (contentnode.xnl_function).
 */
public class XnlFunctionPageTest {

	private static HttpServer functionServer;

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		functionServer = XnlFunctionServer.start(() -> "");
		portal = PortalTestServer.start("<p><pxnl function=\"shop.greet\"><name><pxnl if=\"1 == 1\">Portal</pxnl></name></pxnl></p>"
				+ "<p><pxnl function=\"shop.nosuchfunction\"/></p>");
		Files.write(new File(portal.configuration, "contentnode.properties").toPath(),
				("\ncontentnode.xnl_function=" + XnlFunctionServer.url(functionServer) + "\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		functionServer.stop(0);
	}

	@Test
	public void functionTagRendersTheResultOfTheFunctionServer() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<p>Hi Portal</p>"));
		assertTrue(page, page.contains("<p><!-- pxnl error: Unable to find function for key {shop.nosuchfunction} --></p>"));
	}
}
