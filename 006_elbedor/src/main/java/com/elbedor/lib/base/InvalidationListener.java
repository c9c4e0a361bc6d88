package com.elbedor.lib.base;

/**
 * Listener told when a cached value it depends on becomes invalid.
 */
public interface InvalidationListener {

	/**
	 * Invalidate the listener
	 */
	void invalidate();
}
