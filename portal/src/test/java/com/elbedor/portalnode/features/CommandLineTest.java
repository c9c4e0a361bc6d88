package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;

/**
 * The command-line programs, each run as java -cp &lt;the portal's classes and libraries&gt; &lt;class&gt; &lt;args&gt;.
 */
public class CommandLineTest {

	/**
	 * Run the class's main in a JVM of its own; its output (standard output and errors)
	 */
	private static String run(String className, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), className));

		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out;

		try (java.util.Scanner in = new java.util.Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			out = in.hasNext() ? in.next() : "";
		}
		assertEquals(out, 0, process.waitFor());
		return out;
	}

	@Test
	public void version() throws Exception {
		assertEquals("Elbedor Portal.Node, Version 4, BUILD 10113 (natori)", run("com.elbedor.portalnode.Version"));
	}

	@Test
	public void checksumOfThePortalServlet() throws Exception {
		CRC32 crc = new CRC32();

		crc.update(Files.readAllBytes(new File("target/classes/com/elbedor/portalnode/PortalServlet.class").toPath()));
		assertEquals(Long.toString(crc.getValue()), run("com.elbedor.portalnode.Checksum"));
	}

	@Test
	public void templateHelperAndPnodeXmlHandlerRun() throws Exception {
		// the helper's own sample (its templates given as one CDATA text) fills an empty template
		assertEquals("", run("com.elbedor.portalnode.module.TemplateHelper"));
		// the handler reads the file named by the argument without an error
		assertEquals("", run("com.elbedor.portalnode.portal.PNodeXMLHandler", "src/main/webapp/WEB-INF/portlet.xml"));
		assertTrue(run("com.elbedor.portalnode.portal.PNodeXMLHandler", "pom.xml.missing").contains("FileNotFoundException"));
	}

	@Test
	public void authenticationOfTheShippedConfiguration() throws Exception {
		String out = run("com.elbedor.portalnode.auth.AuthenticationManagerLoader", "src/main/webapp/WEB-INF/config/default.portal.xml");

		assertEquals("authentication portal: com.elbedor.portalnode.auth.manager.PNAuthenticationManager (default)\nanonymous *: portal\n", out);
	}
}
