package com.elbedor.api.lib.resolving;

/**
 * An object whose properties can be read by name. Properties may again be
 * resolvables, so paths like <code>object.folder.name</code> are resolved step by
 * step (see {@link PropertyResolver}).
 */
public interface Resolvable {

	/**
	 * Get the property with the given name
	 * @param key name of the property
	 * @return value of the property or null if not set
	 */
	Object getProperty(String key);

	/**
	 * Get the property with the given name (same as {@link #getProperty(String)})
	 * @param key name of the property
	 * @return value of the property or null if not set
	 */
	Object get(String key);

	/**
	 * Check whether the object is able to resolve properties now
	 * @return true when properties can be resolved
	 */
	boolean canResolve();
}
