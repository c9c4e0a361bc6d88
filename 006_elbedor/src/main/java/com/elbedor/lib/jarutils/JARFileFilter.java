/*
 * Accepts existing regular files whose names end in .jar, in any letter case.
 */
package com.elbedor.lib.jarutils;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the .jar files.
 */
public class JARFileFilter implements FileFilter {

	public boolean accept(File file) {
		// isFile() also rejects directories named like lib.jar.
		return file.isFile() && file.getName().toLowerCase().endsWith(".jar");
	}
}
