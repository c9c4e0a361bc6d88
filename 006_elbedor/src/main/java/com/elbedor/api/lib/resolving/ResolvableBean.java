package com.elbedor.api.lib.resolving;

import com.elbedor.api.lib.exception.UnknownPropertyException;

/**
 * Base class for beans that shall be resolvable: the properties are the bean
 * properties of the subclass (read through their getters).
 */
public abstract class ResolvableBean implements Resolvable {

	/**
	 * Get the bean property with the given name
	 * @param key name of the property
	 * @return value or null if the bean has no such property
	 */
	public Object getProperty(String key) {
		try {
			return PropertyResolver.getBeanProperty(this, key);
		} catch (UnknownPropertyException e) {
			return null;
		}
	}

	/**
	 * Same as {@link #getProperty(String)}
	 * @param key name of the property
	 * @return value or null
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * A bean can always resolve
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}
}
