/*
 * Checks the classpath entries that the library container of a project named ContainerTest lists
 * for the plugin's runtime. The test finds the runtime's build and adds two files to that build's
 * sharedlibs folder. It then compares each entry's path, source attachment and extra attributes
 * with the expected set.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import static org.junit.Assert.assertEquals;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.Host;
import com.elbedor.portalnode.sdk.eclipseplugin.OnStartupAccess;
import com.elbedor.portalnode.sdk.eclipseplugin.PluginHost;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.wst.server.core.IRuntime;
import org.junit.Test;

/**
 * The library container of a portlet application: the jars of its primary runtime's build, with the API's javadoc
 * and the portlet API's sources.
 */
public class PortalNodeClasspathContainerTest {

	@Test
	public void listsTheJarsOfTheRuntimesBuild() throws Exception {
		Host.start();
		PluginHost.makeBuild(ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath(), "sdk-updatefile-" + PluginHost.BUILD + ".zip");
		OnStartupAccess.checkForServerRuntimes();
		IRuntime runtime = Utils.getRuntime();
		String build = ElbedorPortalNodeSDKEclipsePlugin.getBuildNumberOfRuntime(runtime);
		File base = ElbedorPortalNodeSDKEclipsePlugin.getBasePathForBuild(build);
		File sharedLibs = ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsPath(build);
		// portlet_20.jar is added to get a source attachment. readme.txt must not be listed, since
		// only the jars appear in the expected map.
		Utils.writeToFile(new File(sharedLibs, "portlet_20.jar"), "portlet", "UTF-8");
		Utils.writeToFile(new File(sharedLibs, "readme.txt"), "not a jar", "UTF-8");

		IClasspathEntry[] entries = PluginHost.libraryContainer("ContainerTest", runtime).getClasspathEntries();

		Map listed = new TreeMap();
		for (int i = 0; i < entries.length; i++) {
			// Each entry becomes "sourceAttachment extraAttributes" keyed by its file, and the
			// TreeMap makes the comparison ignore entry order.
			listed.put(entries[i].getPath().toFile(), entries[i].getSourceAttachmentPath() + " "
					+ (entries[i].getExtraAttributes() == null ? null : Arrays.asList(entries[i].getExtraAttributes())));
		}
		Map expected = new TreeMap();
		// Only the API jar gets a javadoc_location, the URI of the build's documentation/html.
		// log4j.jar has an empty attribute list, and portlet_20.jar has a source zip under src
		// with extra attributes of null.
		expected.put(new File(sharedLibs, "elbedor-portalnode-api.jar").getAbsoluteFile(),
				"null [javadoc_location=" + new File(base, "documentation/html").toURI() + "]");
		expected.put(new File(sharedLibs, "log4j.jar").getAbsoluteFile(), "null []");
		expected.put(new File(sharedLibs, "portlet_20.jar").getAbsoluteFile(), new File(base, "src/portlet-2_0_java14.zip").getAbsolutePath() + " null");
		assertEquals(expected, listed);
	}
}
