package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;

/**
 * An object that holds values (a tag).
 */
public interface ValueContainer extends NodeObject {

	/**
	 * Get the values
	 * @return values
	 * @throws NodeException
	 */
	public ValueList getValues() throws NodeException;
}
