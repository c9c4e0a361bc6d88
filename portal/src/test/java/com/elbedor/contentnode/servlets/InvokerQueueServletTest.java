package com.elbedor.contentnode.servlets;

import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.PortalTestServer;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bundle queue servlet of the web application answers every request with the licence answer
 * when there is no licence: no export or import starts. Its access control (accesscontrol.invokerqueue.*
 * of the shipped contentnode.properties) lets only this machine's loopback addresses get that far.
 */
public class InvokerQueueServletTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start(null);
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void refusedWithoutLicence() throws Exception {
		assertTrue(portal.get("/invokerqueue?type=export&id=1", 403).contains("No valid license"));
		assertTrue(portal.get("/invokerqueue?entry=1", 403).contains("No valid license"));
	}

	/**
	 * A request from an address that is not allowed is refused by the access control
	 */
	@Test
	public void refusedForHostNotAllowed() throws Exception {
		try (Socket socket = new Socket()) {
			socket.bind(new InetSocketAddress("127.0.0.2", 0));
			socket.connect(new InetSocketAddress("127.0.0.1", new URL(portal.base).getPort()));
			socket.getOutputStream().write("GET /Portal.Node/invokerqueue?type=export&id=1 HTTP/1.0\r\n\r\n".getBytes("UTF-8"));
			String answer = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter("\\A").next();

			assertTrue(answer, answer.startsWith("HTTP/1.1 403") && answer.contains("Access denied"));
		}
	}
}
