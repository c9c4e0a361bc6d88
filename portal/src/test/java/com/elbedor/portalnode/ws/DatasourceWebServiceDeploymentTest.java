/*
 * Starts the portal test server once for the class and calls the deployed datasource web service
 * over HTTP. wsdlIsServedToAKnownUserOnly fetches the WSDL with valid credentials, with none, and
 * with a wrong password, and expects 200, 401 and 403. The other test runs the SDK's client
 * program with a right and a wrong password and tells the service's refusal apart from the
 * filter's by the printed output.
 */
package com.elbedor.portalnode.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;
import com.elbedor.portalnode.sdk.PCWSClientExample;

/**
 * The datasource web service deployed in the portal web application (Axis, server-config.wsdd) behind
 * WebServiceAuthenticationFilter, with the licence check in force.
 */
public class DatasourceWebServiceDeploymentTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	/**
	 * A non-null login is "user:password"; it is sent as a UTF-8, Base64-encoded Basic
	 * Authorization header.
	 */
	private static String get(String path, String login, int expectedStatus) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(portal.base + path).openConnection();

		if (login != null) {
			conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
		}
		// For status 400 or above, getInputStream throws, so the error stream is read instead;
		// that stream can be null when there is no body.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		String text = "";

		if (in != null) {
			// The \A delimiter makes the whole stream a single token; an empty stream has no token
			// and gives "".
			Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
			text = s.hasNext() ? s.next() : "";
		}
		// The body is the assertion's message, so a wrong status shows what the server answered.
		assertEquals(text, expectedStatus, conn.getResponseCode());
		return text;
	}

	@Test
	public void wsdlIsServedToAKnownUserOnly() throws Exception {
		assertTrue(get("/ws/services/datasource/sample?wsdl", "admin:secret", 200).contains("<wsdl:binding name=\"DatasourceSoapBinding\""));
		get("/ws/services/datasource/sample?wsdl", null, 401);
		get("/ws/services/datasource/sample?wsdl", "admin:wrong", 403);
	}

	/**
	 * Run the SDK's client program against the deployed service with the given password; what it printed
	 */
	private static String runClient(String password) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;

		// These properties stay set after the run, so the second call to runClient overwrites the
		// first one's values.
		System.setProperty("pcws.url", portal.base + "/ws/services/datasource/sample");
		System.setProperty("pcws.password", password);
		try (PrintStream capture = new PrintStream(printed, true, "UTF-8")) {
			System.setOut(capture);
			System.setErr(capture);
			PCWSClientExample.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void clientGetsTheLicenceRefusalOrTheFiltersRefusal() throws Exception {
		String known = runClient("secret");
		String wrong = runClient("wrong");

		// the service's generic error: without a licence no call is answered
		assertTrue(known, known.contains("-- count objects --") && known.contains("An error occurred while performing the webservice method."));
		// A 403 with no generic error shows that the filter stopped the call before it reached the
		// service.
		assertTrue(wrong, wrong.contains("(403)Forbidden") && !wrong.contains("An error occurred"));
	}
}
