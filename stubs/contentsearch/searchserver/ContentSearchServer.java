/*
 * Stand-in for the content search server (the acquisition server) that the content search module asks: a small
 * HTTP server on this machine answering GET /search?q=<term> with the objects of a content repository whose text
 * attributes contain the term, as the XML list of URLs the module reads (<results><url>...?C=<contentid></url>).
 */
package searchserver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The search server: {@code java searchserver.ContentSearchServer <port> <jdbc url> <user> <password>} (the MySQL
 * driver on the class path); the module's parameter url is then {@code http://127.0.0.1:<port>/search?q=}.
 */
public class ContentSearchServer {

	private final HttpServer server;

	private final String jdbcUrl;

	private final String user;

	private final String password;

	/**
	 * A server on 127.0.0.1 and the given port (0: a free one) searching the content repository of the database
	 */
	public ContentSearchServer(int port, String jdbcUrl, String user, String password) throws IOException {
		this.jdbcUrl = jdbcUrl;
		this.user = user;
		this.password = password;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/search", this::search);
	}

	/**
	 * Start answering
	 */
	public void start() {
		server.start();
	}

	/**
	 * Stop answering
	 */
	public void stop() {
		server.stop(0);
	}

	/**
	 * The port the server listens on
	 */
	public int getPort() {
		return server.getAddress().getPort();
	}

	private void search(HttpExchange exchange) throws IOException {
		String term = parameter(exchange.getRequestURI().getRawQuery(), "q");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<results>\n");
		int status = 200;

		if (term != null && term.length() > 0) {
			try (Connection conn = DriverManager.getConnection(jdbcUrl, user, password);
					PreparedStatement stmt = conn.prepareStatement("SELECT DISTINCT contentid FROM contentattribute WHERE value_text LIKE ? OR value_clob LIKE ? ORDER BY contentid")) {
				String like = "%" + term.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";

				stmt.setString(1, like);
				stmt.setString(2, like);
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						xml.append("<url>http://127.0.0.1:").append(getPort()).append("/page?C=").append(rs.getString(1)).append("</url>\n");
					}
				}
			} catch (SQLException e) {
				status = 500;
				xml.append("<error>").append(e.getMessage().replace("&", "&amp;").replace("<", "&lt;")).append("</error>\n");
			}
		}
		byte[] answer = xml.append("</results>\n").toString().getBytes(StandardCharsets.UTF_8);

		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private static String parameter(String query, String name) throws UnsupportedEncodingException {
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');

				if (eq > 0 && pair.substring(0, eq).equals(name)) {
					return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				}
			}
		}
		return null;
	}

	/**
	 * Run the server: port, JDBC URL, user, password
	 */
	public static void main(String[] args) throws Exception {
		ContentSearchServer server = new ContentSearchServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);

		server.start();
		System.out.println("content search server on http://127.0.0.1:" + server.getPort() + "/search?q=");
	}
}
