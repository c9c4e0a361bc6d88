package com.elbedor.api.lib.resolving;

/**
 * Interface for a listener that gets notified when a property in an object is modified.
 */
public interface PropertyModificationListener {

	/**
	 * Call this method as soon as some properties of an object have been modified.
	 * @param name name of the property that was modified
	 * @param object object that was modified
	 */
	public void propertyModified(String updateUrl, String name, Object object);
}
