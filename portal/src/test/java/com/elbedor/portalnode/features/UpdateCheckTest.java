/*
 * Starts an HTTPS update server on a loopback port and a portal whose configuration turns the
 * update check on and points the update URL at that server, then waits for the portal's request.
 * The server's key pair is made fresh by the JDK's keytool. The same key store both serves the
 * server and becomes the default trust of every HttpsURLConnection in this JVM, so the portal's
 * request accepts the server's certificate. The handler records each query string in a bounded
 * queue and answers "0\n"; the test takes the first recorded query and checks its shape. The
 * server has to be running before the portal starts, because the portal's update URL needs the
 * port the system picked.
 */
package com.elbedor.portalnode.features;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The update check (portal.update.check true) asks the update server that portal.update.url names: here an HTTPS
 * server of the test on this machine (its own certificate, trusted by this JVM), which answers "no updates".
 */
public class UpdateCheckTest {

	private static PortalTestServer portal;

	private static HttpsServer updateServer;

	/**
	 * Filled on the server's handler thread and drained by the test thread. Capacity is 10, and
	 * add throws IllegalStateException once ten queries are unread.
	 */
	private static final BlockingQueue<String> QUERIES = new ArrayBlockingQueue<String>(10);

	@BeforeClass
	public static void start() throws Exception {
		File keystore = new File("target/update-server.p12");

		// keytool -genkeypair fails if the alias already exists in the store, so a store left by
		// an earlier run is removed first.
		keystore.delete();
		// keytool comes from the running JRE, so it writes a PKCS12 store this JVM can load. The
		// certificate names localhost as CN and as a DNS SAN, which is the host of the rewritten
		// update URL, so host name verification passes.
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "update",
				"-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore",
				keystore.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
		// waitFor returns false on timeout, and the short-circuit && calls exitValue only after
		// the process has ended, so exitValue never throws here.
		assertTrue(keytool.waitFor(60, TimeUnit.SECONDS) && keytool.exitValue() == 0);
		KeyStore keys = KeyStore.getInstance("PKCS12");

		try (FileInputStream in = new FileInputStream(keystore)) {
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

		kmf.init(keys, "secret".toCharArray());
		// The server's own store is the trust material, so the self-signed certificate it presents
		// is the one the client trusts.
		tmf.init(keys);
		SSLContext ssl = SSLContext.getInstance("TLS");

		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		// Applies to every HttpsURLConnection opened later in this JVM, not just the update
		// request.
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		// Port 0 lets the system choose a free port, which is read back after start.
		updateServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updateServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
		// A context path matches every request path that begins with "/update/".
		updateServer.createContext("/update/", exchange -> {
			QUERIES.add(exchange.getRequestURI().getQuery());
			byte[] answer = "0\n".getBytes(StandardCharsets.UTF_8);

			// The exact body length is sent before writing, so the response has a fixed length;
			// closing the stream at the end of the try ends the exchange.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		updateServer.start();
		int port = updateServer.getAddress().getPort();

		// String.replace leaves the text unchanged when a literal is absent; if the configuration
		// lacks either string, the check stays off or asks the default URL, and the test times out
		// with null.
		portal = PortalTestServer.start(null, xml -> xml.replace("<parameter id=\"portal.update.check\">false<", "<parameter id=\"portal.update.check\">true<")
				.replace("https://localhost:8443/update/", "https://localhost:" + port + "/update/"), null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
		// A delay of 0 closes the server without waiting for exchanges still in progress.
		updateServer.stop(0);
	}

	@Test
	public void updateServerOfTheSettingAsked() throws Exception {
		// Waits up to 20 seconds for the portal's first request. poll returns null on timeout, and
		// String.valueOf turns that into the message "null".
		String query = QUERIES.poll(20, TimeUnit.SECONDS);

		// matches needs the whole query to fit: "p=", one or more capital letters, anything, then
		// 32 lowercase hex digits at the end.
		assertTrue(String.valueOf(query), query != null && query.matches("p=[A-Z]+.*[0-9a-f]{32}"));
	}
}
