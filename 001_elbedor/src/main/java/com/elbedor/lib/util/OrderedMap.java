package com.elbedor.lib.util;

import java.util.Map;

/**
 * A map whose entries have an order that can be changed.
 */
public interface OrderedMap extends Map {

	/**
	 * @param key key
	 * @return position of the key, -1 when the map does not hold it
	 */
	int indexOf(Object key);

	/**
	 * Swap the entries at the two positions
	 * @param index1 first position
	 * @param index2 second position
	 */
	void swap(int index1, int index2);
}
