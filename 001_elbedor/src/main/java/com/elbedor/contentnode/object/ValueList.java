package com.elbedor.contentnode.object;

import java.util.ArrayList;

/**
 * The values of a tag.
 */
public class ValueList extends ArrayList<Value> {

	private static final long serialVersionUID = 1L;

	/**
	 * Get the value of the part with the given keyword
	 * @param keyword part keyword
	 * @return value or null
	 * @throws com.elbedor.api.lib.exception.NodeException
	 */
	public Value getByKeyword(String keyword) throws com.elbedor.api.lib.exception.NodeException {
		for (Value value : this) {
			Part part = value.getPart();

			if (part != null && keyword.equals(part.getKeyword())) {
				return value;
			}
		}
		return null;
	}
}
