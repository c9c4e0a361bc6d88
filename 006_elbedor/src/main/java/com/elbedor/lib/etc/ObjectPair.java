package com.elbedor.lib.etc;

/**
 * Gives back a pair of objects. Not type-safe, so the developers need to control the output 
 *
 */
public interface ObjectPair {

	/**
	 * Get the left object
	 */
	Object getLeft();

	/**
	 * Get the right object
	 */
	Object getRight();

	/**
	 * Get the first object
	 */
	Object getFirst();

	/**
	 * Get the second object
	 */
	Object getSecond();

}
