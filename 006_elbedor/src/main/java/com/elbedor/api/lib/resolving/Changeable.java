package com.elbedor.api.lib.resolving;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;

/**
 * Resolvable whose properties can also be changed.
 */
public interface Changeable extends Resolvable {

	/**
	 * Set the property with the given name
	 * @param name name of the property
	 * @param value new value
	 * @return true when the property was set, false if not
	 * @throws InsufficientPrivilegesException when the property may not be changed
	 */
	boolean setProperty(String name, Object value) throws InsufficientPrivilegesException;
}
