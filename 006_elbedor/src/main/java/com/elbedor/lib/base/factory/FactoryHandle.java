package com.elbedor.lib.base.factory;

/**
 * Handle through which an object factory reaches the node factory it is registered at.
 */
public interface FactoryHandle {

	/**
	 * Get the node factory
	 * @return node factory
	 */
	public NodeFactory getFactory();
}
