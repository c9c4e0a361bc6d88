package com.elbedor.api.contentnode.parttype;

import com.elbedor.api.lib.exception.NodeException;

/**
 * This interface has to be implemented by all PartTypes having a native extension
 */
public interface ExtensiblePartType {
	/**
	 * Render method of a part type. Either the dynamic string part is returned
	 * from here or the part is rendered via static parts ("native parts")
	 * @return rendered part type as String
	 */
	public String render() throws NodeException;

	/**
	 * Clean the part type instance after the render process.
	 */
	public void cleanAfterRender();

}
