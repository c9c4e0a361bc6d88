package com.elbedor.lib.jarutils;

import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;

import com.elbedor.lib.log.NodeLogger;

/**
 * Reads the resources of a jar file.
 */
public class JARResources {

	private static NodeLogger logger = NodeLogger.getNodeLogger(JARResources.class);

	private String jarFileName;

	/**
	 * @param jarFileName path of the jar file
	 */
	public JARResources(String jarFileName) {
		this.jarFileName = jarFileName;
	}

	/**
	 * @param name name of the resource in the jar
	 * @return contents of the resource, null when the jar does not hold it or cannot be read
	 */
	public byte[] getResource(String name) {
		try {
			JarFile jar = new JarFile(jarFileName);
			try {
				ZipEntry entry = jar.getEntry(name);
				if (entry == null) {
					return null;
				}
				InputStream in = jar.getInputStream(entry);
				try {
					return IOUtils.toByteArray(in);
				} finally {
					in.close();
				}
			} finally {
				jar.close();
			}
		} catch (IOException e) {
			logger.error("Error while reading {" + name + "} from {" + jarFileName + "}", e);
			return null;
		}
	}
}
