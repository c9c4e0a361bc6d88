/*
 * Reads one property of a content object through its get and turns it into a string, int, long or
 * boolean with ObjectTransformer, passing null, 0, 0 or false as the default argument.
 */
package com.elbedor.lib.content;

import com.elbedor.api.lib.etc.ObjectTransformer;

/**
 * Reads typed property values of content objects.
 */
public class ElbedorContentHelper {

	public static String getString(ElbedorContentObject object, String name) {
		return ObjectTransformer.getString(object.get(name), null);
	}

	public static int getInt(ElbedorContentObject object, String name) {
		return ObjectTransformer.getInt(object.get(name), 0);
	}

	public static long getLong(ElbedorContentObject object, String name) {
		return ObjectTransformer.getLong(object.get(name), 0);
	}

	public static boolean getBoolean(ElbedorContentObject object, String name) {
		return ObjectTransformer.getBoolean(object.get(name), false);
	}
}
