/*
 * Adds positions to a LinkedHashMap: its insertion order gives each key its index, which indexOf
 * finds by counting keys, and swap rebuilds the map in the new order.
 */
package com.elbedor.lib.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * OrderedMap keeping the entries in the order they were put, unless swapped.
 */
public class OrderedHashMap extends LinkedHashMap implements OrderedMap {

	private static final long serialVersionUID = 1L;

	public OrderedHashMap() {
		super();
	}

	public OrderedHashMap(int initialCapacity) {
		// A negative or zero capacity becomes 1.
		super(Math.max(initialCapacity, 1));
	}

	public int indexOf(Object key) {
		int index = 0;
		for (Iterator it = keySet().iterator(); it.hasNext(); index++) {
			Object k = it.next();
			if (k == null ? key == null : k.equals(key)) {
				return index;
			}
		}
		return -1;
	}

	public void swap(int index1, int index2) {
		List entries = new ArrayList(entrySet());
		Collections.swap(entries, index1, index2);
		// Putting the entries again after clear sets the new insertion order; keys a,b,c with
		// swap(0,2) become c,b,a.
		clear();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			put(entry.getKey(), entry.getValue());
		}
	}
}
