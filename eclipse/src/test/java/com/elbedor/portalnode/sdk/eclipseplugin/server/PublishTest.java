/*
 * Tests two static steps of publishing. replaceFilesInPNWar is given a portal war, a folder of the
 * server's own web files and a target file. The tests check the merged entries of the written war
 * and that a damaged war makes the call throw. Utils.modifyWebXml is run twice over its own output
 * to show that the portlet registration is added once. Each publish test writes under its own
 * folder of the home returned by Host.start.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elbedor.portalnode.sdk.eclipseplugin.Host;
import com.elbedor.portalnode.sdk.eclipseplugin.PluginHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The server behaviour's publishing: the portal's war deployed with the server's own files over it, and the web.xml
 * of a deployed portlet application.
 */
public class PublishTest {

	@Test
	public void deploysThePortalWarWithTheServersOwnFilesOverIt() throws Exception {
		File home = Host.start();
		Map entries = new HashMap();
		entries.put("index.html", "portal");
		entries.put("WEB-INF/web.xml", "<web-app/>");
		entries.put("WEB-INF/config/portal.properties", "a=1");
		File war = new File(home, "publish/Portal.Node.war");
		// The war holds three entries, and index.html is the one the custom folder overrides.
		Utils.copyStream2Path(new ByteArrayInputStream(PluginHost.zip(entries)), war, true);
		File custom = new File(home, "publish/customwebapp");
		Utils.writeToFile(new File(custom, "index.html"), "custom", "UTF-8");
		// The custom folder replaces index.html and adds a file the war lacks, in a directory the
		// war already has.
		Utils.writeToFile(new File(custom, "WEB-INF/config/extra.properties"), "b=2", "UTF-8");
		File deployed = new File(home, "publish/webapps/" + PortalNodeServerBehaviour.PORTALNODE_WAR);
		// Only the parent folder is created here; the deployed war itself is written by the call.
		deployed.getParentFile().mkdirs();

		PortalNodeServerBehaviour.replaceFilesInPNWar(custom, new ZipFile(war), deployed);

		assertEquals("custom", new String(PluginHost.readEntry(deployed, "index.html"), "UTF-8"));
		assertEquals("<web-app/>", new String(PluginHost.readEntry(deployed, "WEB-INF/web.xml"), "UTF-8"));
		assertEquals("a=1", new String(PluginHost.readEntry(deployed, "WEB-INF/config/portal.properties"), "UTF-8"));
		assertEquals("b=2", new String(PluginHost.readEntry(deployed, "WEB-INF/config/extra.properties"), "UTF-8"));
		ZipFile result = new ZipFile(deployed);
		// Four entries are expected: the war's three plus extra.properties, with index.html
		// replaced rather than duplicated. No directory entry for WEB-INF/config/ is written.
		assertEquals(4, result.size());
		assertNull(result.getEntry("WEB-INF/config/"));
		result.close();
	}

	@Test(expected = RuntimeException.class)
	public void aDamagedPortalWarFailsTheDeployment() throws Exception {
		File home = Host.start();
		byte[] lib = "portal library".getBytes("UTF-8");
		// A STORED entry keeps the library bytes uncompressed in the zip, so they can be found and
		// changed below. ZipOutputStream needs the size and CRC of a STORED entry before its data.
		ZipEntry stored = new ZipEntry("WEB-INF/lib/portal.jar");
		stored.setMethod(ZipEntry.STORED);
		stored.setSize(lib.length);
		CRC32 crc = new CRC32();
		crc.update(lib);
		stored.setCrc(crc.getValue());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(bytes);
		out.putNextEntry(stored);
		out.write(lib);
		out.close();
		// one byte of the library's data damaged, as by a broken download
		byte[] damaged = bytes.toByteArray();
		// ISO-8859-1 maps each byte to one char, so the text index is the byte offset. The entry
		// name WEB-INF/lib/portal.jar does not contain "portal library", so the first hit is the
		// data. Its p becomes P, which no longer matches the stored CRC.
		damaged[new String(damaged, "ISO-8859-1").indexOf("portal library")] = 'P';
		File war = new File(home, "publish-damaged/Portal.Node.war");
		Utils.copyStream2Path(new ByteArrayInputStream(damaged), war, true);
		File custom = new File(home, "publish-damaged/customwebapp");
		Utils.writeToFile(new File(custom, "index.html"), "custom", "UTF-8");
		File deployed = new File(home, "publish-damaged/webapps/" + PortalNodeServerBehaviour.PORTALNODE_WAR);
		deployed.getParentFile().mkdirs();

		// The CRC mismatch met while reading the entry must surface as the RuntimeException the
		// test expects.
		PortalNodeServerBehaviour.replaceFilesInPNWar(custom, new ZipFile(war), deployed);
	}

	@Test
	public void registersThePortletApplicationInItsWebXmlOnce() throws Exception {
		String webXml = "<web-app><display-name>app</display-name><servlet><servlet-name>s</servlet-name><servlet-class>S</servlet-class></servlet>"
				+ "<servlet-mapping><servlet-name>s</servlet-name><url-pattern>/s</url-pattern></servlet-mapping></web-app>";
		// The second pass runs on the first pass's output, so any addition repeated on an already
		// registered web.xml would show up below.
		for (int i = 0; i < 2; i++) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Utils.modifyWebXml("/MyApp", new ByteArrayInputStream(webXml.getBytes("UTF-8")), out);
			webXml = out.toString("UTF-8");
		}

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(webXml.getBytes("UTF-8")));
		// The list shows one context-param, one listener and a second servlet beside s, in the
		// order given, while the servlet-mapping count stays at one.
		assertEquals("display-name,context-param,listener,servlet,servlet,servlet-mapping", childNames(doc));
		// The context path given to modifyWebXml becomes the contextPath parameter's value.
		assertEquals("/MyApp", eval(doc, "/web-app/context-param[param-name='contextPath']/param-value"));
		assertEquals("com.elbedor.portalnode.portlet.PortletAppRegistrationInvoker", eval(doc, "/web-app/listener/listener-class"));
		assertEquals("com.elbedor.portalnode.portlet.InvokerServlet", eval(doc, "/web-app/servlet[servlet-name='ElbedorInvokerServlet']/servlet-class"));
	}

	private static String childNames(Document doc) {
		StringBuffer names = new StringBuffer();
		for (org.w3c.dom.Node node = doc.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
			// Only element children are named, so whitespace text and other nodes between them are
			// skipped.
			if (node instanceof org.w3c.dom.Element) {
				names.append(names.length() > 0 ? "," : "").append(node.getNodeName());
			}
		}
		return names.toString();
	}

	private static String eval(Document doc, String expression) throws Exception {
		// A new XPath is made per call. The web.xml has no namespace, so plain element names
		// match.
		return XPathFactory.newInstance().newXPath().evaluate(expression, doc);
	}
}
