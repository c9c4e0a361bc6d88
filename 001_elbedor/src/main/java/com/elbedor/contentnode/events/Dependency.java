package com.elbedor.contentnode.events;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Interface which describes a dependency between two contentnode objects
 */
public interface Dependency {
	/**
	 * Get the source object
	 * @return source object
	 * @throws NodeException
	 */
	DependencyObject getSource() throws NodeException;

	/**
	 * Get the dependent object
	 * @return dependent object
	 * @throws NodeException
	 */
	DependencyObject getDependent() throws NodeException;

	/**
	 * Get the name of the property of the source object on which depends the dependent object
	 * @return name of the property
	 * @throws NodeException
	 */
	String getSourceProperty() throws NodeException;

	/**
	 * Store the object
	 * @throws NodeException
	 */
	void store() throws NodeException;

	/**
	 * Trigger the dependency
	 * @param type type of the triggering event
	 * @param meshType mesh type
	 * @throws NodeException
	 */
	void triggerDependency(int type, int meshType) throws NodeException;

	/**
	 * Check whether the dependency is new
	 * @return true iff new
	 */
	boolean isNew();

	/**
	 * Check whether the dependency is old
	 * @return true iff old
	 */
	boolean isOld();

	/**
	 * Mark the dependency as existing
	 */
	void setExisting();

	/**
	 * Get the dependency ID
	 * @return ID
	 */
	int getId();

	/**
	 * Get the dependency mask
	 * @return mask
	 */
	int getMask();
}
