package com.elbedor.lib.base;

import java.util.List;

/**
 * Resolvable list (see {@link CollectionResolver}).
 */
public class ListResolver extends CollectionResolver {

	private static final long serialVersionUID = 1L;

	/**
	 * Create a resolvable list of the given elements
	 * @param list elements
	 */
	public ListResolver(List list) {
		super(list);
	}
}
