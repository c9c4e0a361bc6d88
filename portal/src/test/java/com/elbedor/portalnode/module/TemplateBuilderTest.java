package com.elbedor.portalnode.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.portalnode.PortalTestServer;

/**
 * The template builder modules maximized on a page: the shipped dynamic template parsed with the values the module
 * puts in, and a posted template written to the live template folder (the portlet application's
 * templates/templatebuilder, as shipped) and rendered on the next page without a restart.
 */
public class TemplateBuilderTest {

	private static PortalTestServer portal;

	private static File liveTemplates;

	private static byte[] shippedTemplate;

	@BeforeClass
	public static void start() throws Exception {
		// the shipped live template path, named from the folder the start command runs in
		liveTemplates = new File("src/main/webapp/WEB-INF/templates/templatebuilder").getAbsoluteFile();
		shippedTemplate = Files.readAllBytes(new File(liveTemplates, "dynamicTemplate.vm").toPath());
		portal = PortalTestServer.start("<pnode id=\"builder\" type=\"Portal.Node/templatebuilderexample\"><windowstate>maximized</windowstate></pnode>"
				+ "<pnode id=\"builder2\" type=\"Portal.Node/templatebuilder\"><windowstate>maximized</windowstate></pnode>",
				"portal/src/main/webapp/WEB-INF/templates/templatebuilder", liveTemplates.getAbsolutePath());
	}

	@AfterClass
	public static void stop() throws Exception {
		Files.write(new File(liveTemplates, "dynamicTemplate.vm").toPath(), shippedTemplate);
		portal.stop();
	}

	@Test
	public void templateIsParsedAndWritten() throws Exception {
		String page = portal.get("/page/", 200);
		assertTrue(page, page.contains("<div class=\"parsed\"><p>This is a String 120 [Element 1][Element 2][Element 3][Element 4][Element 5][Element 6][Element 7] </p>"));
		assertTrue(page, page.contains("<p class=\"classified\">"));
		assertTrue(page, page.matches("(?s).*<div class=\"parsed\"><p>\\s+\\w{3} \\w{3} .*"));

		Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">").matcher(page);
		assertTrue(page, form.find());
		portal.post(form.group(1), 200, "p.templateContent", "  <b>$string2</b>  ");
		assertEquals("<b>$string2</b>", new String(Files.readAllBytes(new File(liveTemplates, "dynamicTemplate.vm").toPath()), StandardCharsets.UTF_8));
		// the portlet application's loader reads a changed template again after its check interval (a second)
		Thread.sleep(1100);
		page = portal.get("/page/", 200);
		assertTrue(page, page.contains("<div class=\"parsed\"><b>This is another String</b>"));

		// a posted template reaches the values the modules put in, not the server's classes
		String system = "<b>$actionUrl.class.forName(\"java.lang.System\").getProperty(\"java.version\")</b>";
		portal.post(form.group(1), 200, "p.templateContent", system);
		Thread.sleep(1100);
		page = portal.get("/page/", 200);
		assertTrue(page, page.contains("<div class=\"parsed\">" + system));
		assertFalse(page, page.contains("<div class=\"parsed\"><b>" + System.getProperty("java.version")));
	}
}
