package com.elbedor.lib.jarutils;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads classes from a jar file, with the loader of this class as parent.
 */
public class JARClassLoader extends URLClassLoader {

	/**
	 * @param jarURL url of the jar file
	 */
	public JARClassLoader(URL jarURL) {
		super(new URL[] { jarURL }, JARClassLoader.class.getClassLoader());
	}
}
