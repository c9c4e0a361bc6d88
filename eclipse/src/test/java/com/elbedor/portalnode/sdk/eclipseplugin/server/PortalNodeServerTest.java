/*
 * Checks the SDK demo server that the startup checks create from a freshly made build.
 * createServer runs once for the class and keeps the server, its configuration folder and the
 * latest build number in static fields that the three tests read. The tests check the runtime type
 * and build, and the files written into the configuration folder along with what a second save
 * keeps. They also check that a full publish without a licence fails before anything is deployed.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.Host;
import com.elbedor.portalnode.sdk.eclipseplugin.OnStartupAccess;
import com.elbedor.portalnode.sdk.eclipseplugin.PluginHost;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.wst.server.core.IServer;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SDK demo server as the startup sets it up: its runtime for the latest build, and its configuration, which the
 * portal server writes when it is saved; publishing it needs the licence.
 */
public class PortalNodeServerTest {

	private static IServer server;

	private static IFolder configuration;

	private static String build;

	@BeforeClass
	public static void createServer() throws Exception {
		Host.start();
		PluginHost.makeBuild(ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath(), "sdk-updatefile-" + PluginHost.BUILD + ".zip");
		// The build number is read after makeBuild and before the runtimes are checked, so it is
		// the build the new runtime should use.
		build = ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber();
		OnStartupAccess.checkForServerRuntimes();
		OnStartupAccess.checkSDKServer();
		// The server is looked up by the SDK_DEMO_PORTAL name after checkSDKServer has run.
		server = Utils.getServerByName(ElbedorPortalNodeSDKEclipsePlugin.SDK_DEMO_PORTAL);
		configuration = server.getServerConfiguration();
	}

	@Test
	public void theServerRunsOnTheRuntimeOfTheLatestBuild() {
		assertEquals("org.eclipse.jst.server.tomcat.runtime.55.portalnode.4", server.getRuntime().getRuntimeType().getId());
		assertEquals(build, ElbedorPortalNodeSDKEclipsePlugin.getBuildNumberOfRuntime(server.getRuntime()));
		// The server type id is the message if the adapter is not a PortalNodeServer.
		assertTrue(server.getServerType().getId(), server.loadAdapter(PortalNodeServer.class, null) instanceof PortalNodeServer);
	}

	@Test
	public void savingTheServerWritesThePortalConfiguration() throws Exception {
		File folder = configuration.getLocation().toFile();
		assertTrue(new File(folder, "elbedor/default.portal.xml").isFile());
		assertTrue(new File(folder, "shared/lib/mysql.jar").isFile());
		assertTrue(new File(folder, "shared/classes").isDirectory());
		assertTrue(new File(folder, "server/lib").isDirectory());
		assertTrue(new File(folder, "server/classes").isDirectory());
		assertTrue(Utils.getFileContents(new File(folder, "context.xml"), "UTF-8").contains("<Context"));
		// The XML declaration and all whitespace are stripped, so only the element, <portal/>, is
		// compared.
		assertEquals("<portal/>", Utils.getFileContents(new File(folder, "elbedor/portletapplications.xml"), "UTF-8").replaceAll("<\\?xml[^>]*>|\\s", ""));

		String serverXml = Utils.getFileContents(new File(folder, "server.xml"), "UTF-8");
		// server.xml must contain the Server element's port and the HTTP and AJP connectors, each
		// with one emptySessionPath attribute.
		assertTrue(serverXml, serverXml.contains("<Server port=\"42805\""));
		assertTrue(serverXml, serverXml.contains("<Connector port=\"42880\" protocol=\"HTTP/1.1\" emptySessionPath=\"true\" />"));
		assertTrue(serverXml, serverXml.contains("<Connector port=\"42809\" protocol=\"AJP/1.3\" emptySessionPath=\"true\" />"));

		// saved again, the connectors keep one emptySessionPath and an edited portal configuration is kept
		Utils.writeToFile(new File(folder, "elbedor/default.portal.xml"), "<portal-configuration/>", "UTF-8");
		// refreshLocal makes the workspace see the file changed on disk before the save runs.
		configuration.refreshLocal(IFolder.DEPTH_INFINITE, null);
		server.createWorkingCopy().save(true, null);
		// A byte-equal server.xml shows that the second save adds no second emptySessionPath and
		// changes nothing else. The hand-edited portal configuration must not be regenerated.
		assertEquals(serverXml, Utils.getFileContents(new File(folder, "server.xml"), "UTF-8"));
		assertEquals("<portal-configuration/>", Utils.getFileContents(new File(folder, "elbedor/default.portal.xml"), "UTF-8"));
	}

	@Test
	public void publishingWithoutActivationIsRefused() throws Exception {
		IStatus status = server.publish(IServer.PUBLISH_FULL, null);

		assertEquals(IStatus.ERROR, status.getSeverity());
		// The status text is the message and must mention the failure to generate license.key.
		assertTrue(PluginHost.status(status), PluginHost.status(status).contains("Error while generating license.key file"));
		assertFalse(configuration.getFile(new Path("elbedor/license.key")).exists());
		// Neither the licence file nor the portal war in the runtime's webapps folder may exist
		// after the refused publish.
		assertFalse(new File(server.getRuntime().getLocation().toFile(), "webapps/" + PortalNodeServerBehaviour.PORTALNODE_WAR).exists());
	}
}
