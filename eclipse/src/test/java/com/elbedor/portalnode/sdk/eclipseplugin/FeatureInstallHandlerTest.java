/*
 * Starts the shared host, then puts a zip build and a plain text file in a download folder. It
 * installs a feature whose data entry holds both files through the feature install handler. The
 * test then checks that the plug-in and the handler resolve the same store, install/pn_updates
 * under the host folder, and that each file arrives there byte for byte under its own name.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;
import com.elbedor.portalnode.sdk.installhandler.FeatureInstallHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

/**
 * The install handler of the plug-in's features puts the feature's data archives into the plug-in's update store.
 */
public class FeatureInstallHandlerTest {

	@Test
	public void copiesTheDataArchivesIntoTheUpdateStore() throws Exception {
		// After the first call in the process, PluginHost.start returns the folder it already has.
		File home = Host.start();
		File download = new File(home, "download-handler");
		File first = PluginHost.makeBuild(download, "archive-one.zip");
		File second = new File(download, "archive-two.txt");
		Utils.writeToFile(second, "second", "UTF-8");

		PluginHost.installFeature(new File[] { first, second });

		File store = ElbedorPortalNodeSDKEclipsePlugin.getUpdatesBasePath();
		// Canonical files are compared so that relative and absolute forms of the same folder
		// count as equal.
		assertEquals(new File(home, "install/pn_updates").getCanonicalFile(), store.getCanonicalFile());
		assertEquals(store.getCanonicalFile(), FeatureInstallHandler.getUpdatesBasePath().getCanonicalFile());
		assertArrayEquals(read(first), read(new File(store, "archive-one.zip")));
		assertArrayEquals(read(second), read(new File(store, "archive-two.txt")));
	}

	/**
	 * Reads the whole file into memory so that the two copies can be compared with
	 * assertArrayEquals.
	 */
	private static byte[] read(File file) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Utils.transferStreams(new FileInputStream(file), out);
		return out.toByteArray();
	}
}
