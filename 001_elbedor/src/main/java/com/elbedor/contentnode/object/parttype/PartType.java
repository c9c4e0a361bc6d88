package com.elbedor.contentnode.object.parttype;

import com.elbedor.contentnode.object.Value;

/**
 * The type of a part, seen through a value of the part: how the value's columns (value_text,
 * value_ref, info) are read. The class of a part type id stands in the node database's table
 * type (column javaclass); {@link Value#getPartType()} creates it for a value.
 */
public class PartType {

	/**
	 * the value
	 */
	protected Value value;

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public PartType(Value value) {
		this.value = value;
	}

	/**
	 * Get the value
	 * @return value
	 */
	public Value getValue() {
		return value;
	}
}
