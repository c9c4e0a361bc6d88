/*
 * Checks the plugin's update store against four update zips that fillStore writes once for the
 * whole class. Two zips use the pn_update naming and two use the sdk-updatefile naming. The tests
 * read the listing and the latest build from the store, unpack build 41 and check what lands under
 * builds/41, and expect a failure for a build with no zip. They also resolve Ant properties
 * through GPNAntPropertyValueProvider to the latest build and to the tomcat folders under the
 * started host's home.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elbedor.portalnode.sdk.eclipseplugin.classpath.GPNAntPropertyValueProvider;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The builds in the update store: their listing, the unpacking of a build and the Ant properties that point into it.
 */
public class UpdateStoreTest {

	private static File home;

	private static File store;

	@BeforeClass
	public static void fillStore() throws Exception {
		// home is the folder Host.start returns, and the tomcat property paths are checked against
		// it. store is where the builds are made and unpacked.
		home = Host.start();
		store = ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath();
		PluginHost.makeBuild(store, "pn_update_41_2015-01-01.zip");
		PluginHost.makeBuild(store, "pn_update_9_2014-06-01.zip");
		PluginHost.makeBuild(store, "sdk-updatefile-4.10.0-20160101-000000.zip");
		PluginHost.makeBuild(store, "sdk-updatefile-" + PluginHost.BUILD + ".zip");
	}

	@Test
	public void listsTheBuildsInBuildOrder() {
		// The expected order is numeric for the old names, 9 before 41, although string order
		// would put "41" first. The sdk-updatefile builds follow, with PluginHost.BUILD ahead of
		// 4.10.0-20160101-000000.
		assertEquals(Arrays.asList(new String[] { "9", "41", PluginHost.BUILD, "4.10.0-20160101-000000" }),
				Arrays.asList(ElbedorPortalNodeSDKEclipsePlugin.getAvailableBuildNumbers()));
		// The latest build is the last one in that order, not the last zip written.
		assertEquals("4.10.0-20160101-000000", ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber());
	}

	@Test
	public void unpacksTheFilesOfABuildOnce() throws Exception {
		File sharedLibs = ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsPath("41");
		File build = new File(store, "builds/41");

		assertEquals(new HashSet(Arrays.asList(new String[] { "elbedor-portalnode-api.jar", "log4j.jar" })),
				new HashSet(Arrays.asList(sharedLibs.list())));
		assertTrue(new File(build, "documentation/html/index.html").isFile());
		assertTrue(new File(build, "sdk/elbedor/default.portal.xml").isFile());
		assertTrue(new File(build, "sdk/jdbc/mysql.jar").isFile());
		assertTrue(ElbedorPortalNodeSDKEclipsePlugin.getPortalNodeWarPath("41").isFile());
		assertFalse(new File(build, "tools/unused.txt").exists());

		// an unpacked build is not unpacked again
		new File(build, "sdk/jdbc/mysql.jar").delete();
		// The file was deleted just before this call, and it is still missing afterwards, so the
		// second call leaves builds/41 as it is instead of unpacking the zip again.
		ElbedorPortalNodeSDKEclipsePlugin.ensureBuildfilesExpanded("41");
		assertFalse(new File(build, "sdk/jdbc/mysql.jar").exists());
	}

	@Test
	public void aBuildWithoutUpdateFileFails() {
		try {
			ElbedorPortalNodeSDKEclipsePlugin.ensureBuildfilesExpanded("42");
			fail("no update file for build 42");
		} catch (IOException e) {
			// The message must name the build, and no builds/42 folder may be left behind.
			assertTrue(e.getMessage(), e.getMessage().contains("build 42"));
		}
		assertFalse(new File(store, "builds/42").exists());
	}

	@Test
	public void antPropertiesPointAtTheLatestBuildAndTheTomcats() throws Exception {
		GPNAntPropertyValueProvider provider = new GPNAntPropertyValueProvider();

		// Comparing canonical paths makes the check independent of how the provider spells its
		// path. The sharedlibs property follows the latest build, 4.10.0-20160101-000000, not
		// build 41 unpacked above.
		assertEquals(new File(store, "builds/4.10.0-20160101-000000/sdk/sharedlibs").getCanonicalPath(),
				new File(provider.getAntPropertyValue("com.elbedor.portalnode.sdk.sharedlibs")).getCanonicalPath());
		// The jar must already be on disk when the property is read, so the latest build has to be
		// unpacked by then.
		assertTrue(new File(provider.getAntPropertyValue("com.elbedor.portalnode.sdk.sharedlibs"), "log4j.jar").isFile());
		assertEquals(new File(home, "tomcat/shared/lib").getCanonicalPath(),
				new File(provider.getAntPropertyValue("com.elbedor.portalnode.tomcat.sharedlibs")).getCanonicalPath());
		assertEquals(new File(home, "tomcat6/shared/lib").getCanonicalPath(),
				new File(provider.getAntPropertyValue("com.elbedor.portalnode.tomcat60.sharedlibs")).getCanonicalPath());
	}
}
