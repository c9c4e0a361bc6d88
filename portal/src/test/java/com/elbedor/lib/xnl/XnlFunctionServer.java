package com.elbedor.lib.xnl;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * XNL function server of the tests (stand-in of a remote one, asked as XNLConfiguration and XNLFunction ask it):
 * package "shop" with the function "greet" (parameter "name", default "World"), answering "Hi " and the name
 */
public class XnlFunctionServer {

	/**
	 * Start the server on a free port of this machine
	 * @param dependencies the dependency elements of each answer (read when the function is called)
	 * @return the running server
	 * @throws IOException when it cannot start
	 */
	public static HttpServer start(Supplier<String> dependencies) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

		server.createContext("/xnl", exchange -> {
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
				answer = "<?xml version=\"1.0\"?><result><infos/><dependencies>" + dependencies.get() + "</dependencies><returnvalue>Hi%20" + name
						+ "</returnvalue></result>";
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);

			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/**
	 * Get the address of a started server, as the preference contentnode.xnl_function names it
	 * @param server started server
	 * @return address
	 */
	public static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/xnl";
	}
}
