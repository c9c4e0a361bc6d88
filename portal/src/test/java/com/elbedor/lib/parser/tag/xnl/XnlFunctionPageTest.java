package com.elbedor.lib.parser.tag.xnl;

import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.PortalTestServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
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
		functionServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		functionServer.createContext("/xnl", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String answer = "";

			if ("config=all".equals(query)) {
				answer = "<configuration><packages><package key=\"shop\"/></packages></configuration>";
			} else if ("config=shop".equals(query)) {
				answer = "<configuration><packages><package><functions><function key=\"greet\"><parameters>"
						+ "<param key=\"name\"><default>World</default></param></parameters></function></functions></package></packages></configuration>";
			} else if ("method=shop.greet.greet".equals(query)) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				String name = "";

				for (int b; (b = in.read()) >= 0;) {
					body.write(b);
				}
				for (String pair : body.toString("UTF-8").split("&")) {
					if (pair.startsWith("name=")) {
						name = URLDecoder.decode(pair.substring(5), "UTF-8");
					}
				}
				answer = "<?xml version=\"1.0\"?><result><infos/><dependencies/><returnvalue>Hi%20" + name + "</returnvalue></result>";
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);

			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		functionServer.start();
		portal = PortalTestServer.start("<p><pxnl function=\"shop.greet\"><name><pxnl if=\"1 == 1\">Portal</pxnl></name></pxnl></p>"
				+ "<p><pxnl function=\"shop.nosuchfunction\"/></p>");
		Files.write(new File(portal.configuration, "contentnode.properties").toPath(),
				("\ncontentnode.xnl_function=http://127.0.0.1:" + functionServer.getAddress().getPort() + "/xnl\n").getBytes(StandardCharsets.UTF_8),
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
