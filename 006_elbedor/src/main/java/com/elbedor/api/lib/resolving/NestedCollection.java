package com.elbedor.api.lib.resolving;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection of the values that a property path yields when it passes through
 * a collection of objects (e.g. <code>object.children.name</code>). Elements
 * may again be nested collections.
 */
public class NestedCollection extends ArrayList {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an empty nested collection
	 */
	public NestedCollection() {}

	/**
	 * Create a nested collection holding the given elements
	 * @param elements elements
	 */
	public NestedCollection(Collection elements) {
		super(elements);
	}
}
