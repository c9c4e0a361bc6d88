package com.elbedor.contentnode.servlets;

import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.PortalTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bundle queue servlet of the web application answers every request with the licence answer
 * when there is no licence: no export or import starts.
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
}
