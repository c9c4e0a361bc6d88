package com.elbedor.portalnode.features;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The JSP portlet jsptags renders its JSP with the portlet tags (defineObjects, namespace) of the shipped tld, the
 * JSPs compiled by Jetty's JSP support (as the start command's Jetty does).
 */
public class JspPortletTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start("<pnode id=\"jsp\" type=\"Portal.Node/jsptags\"></pnode>", null, webapp -> {
			webapp.setAttribute("org.eclipse.jetty.containerInitializers",
					Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
			webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
			webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@Test
	public void jspRendersWithTheTags() throws Exception {
		String page = portal.get("/page/", 200);

		assertTrue(page, page.contains("<p class=\"jsptags\">Portlet jsptags in the namespace jsp"));
		assertTrue(page, page.contains(", mode view</p>"));
	}
}
