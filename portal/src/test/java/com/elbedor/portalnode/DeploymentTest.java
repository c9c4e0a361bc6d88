/*
 * Checks that the shipped web application's configuration files agree with each other. The first
 * pnode of the master template yields a module id, an application context and a portlet name. The
 * portlet applications list, portlet.xml and elbedor-portlet.xml, each unmarshalled with
 * validation on, must name that context, map that portlet to the sample class and give it a main
 * template file that exists. Only the first entry of each list is checked.
 */
package com.elbedor.portalnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.portalnode.applications.Portal;
import com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication;
import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.portlet.PortletAppConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

/**
 * The shipped deployment is read by the portal's bindings the way ModuleLoaderWrapper and PortletApplication read
 * it, and the module the master template names is declared with its template.
 */
public class DeploymentTest {

	private static final File WEBAPP = new File("src/main/webapp");

	private static Object read(String contextPath, String file) throws Exception {
		JAXBHelper.init(null);
		Unmarshaller unmarshaller = JAXBContext.newInstance(contextPath).createUnmarshaller();
		unmarshaller.setValidating(true);
		return unmarshaller.unmarshal(new File(WEBAPP, file));
	}

	@Test
	public void masterTemplateModuleIsDeployed() throws Exception {
		String template = new String(Files.readAllBytes(new File(WEBAPP, "WEB-INF/config/portal.html").toPath()), StandardCharsets.UTF_8);
		// Group 2 stops at the first "/" and group 3 takes the rest up to the quote; e.g.
		// type="App/clock" gives "App" and "clock".
		Matcher pnode = Pattern.compile("<pnode id=\"(\\w+)\" type=\"([^/\"]+)/([^\"]+)\"").matcher(template);
		assertTrue(pnode.find());
		// The same file must also declare the module id as a moduleid element.
		assertTrue(template.contains("<moduleid>" + pnode.group(1) + "</moduleid>"));

		// ModuleLoaderWrapper finds the application of a module type by the part before the "/"
		Portal applications = (Portal) read("com.elbedor.portalnode.applications", "WEB-INF/config/portletapplications.xml");
		assertEquals(pnode.group(2), applications.getPortletApp(0).getContext());

		PortletAppConfiguration portletXml = (PortletAppConfiguration) read("com.elbedor.portalnode.portlet.jaxb", "WEB-INF/portlet.xml");
		assertEquals("com.elbedor.portalnode.sdk.SimpleTemplateExample", portletXml.getPortletClass(pnode.group(3)));

		JAXBElbedorPortletApplication elbedorXml = (JAXBElbedorPortletApplication) read("com.elbedor.portalnode.configuration", "WEB-INF/elbedor-portlet.xml");
		assertEquals(pnode.group(3), elbedorXml.getPortlet(0).getPortletName());
		JAXBTemplates.JAXBTemplate main = elbedorXml.getPortlet(0).getTemplates().getTemplate(0);
		assertEquals("main", main.getId());
		assertEquals("elbedor.portletapp", main.getLoader());
		// The main template's first parameter is a file name relative to WEB-INF/templates and
		// must be a regular file.
		assertTrue(new File(WEBAPP, "WEB-INF/templates/" + main.getParameters().getParameter(0).getValue()).isFile());
	}
}
