/*
 * Declares a container exposing a raw list of actions, with isSet and unset calls for it.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface CallableActions {

	/**
	 * @return List
	 */
	public List getActionCollection();

	/**
	 * @return boolean
	 */
	public boolean isSetActionCollection();

	public void unsetActionCollection();

}
