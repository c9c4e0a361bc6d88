package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

/**
 * Base Interface for all Action containers.
 */
public interface Actions {

	/**
	 * @return List
	 */
	public List getActionCollection();

	/**
	 * @return boolean
	 */
	public boolean isSetActionCollection();

	/**
	 * Pairs with isSetActionCollection; the collection has no setter.
	 */
	public void unsetActionCollection();
}
