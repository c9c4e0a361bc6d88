/*
 * Keeps at most queueSize pairs, newest push first: the keys list holds the order and the values
 * map holds the pairs, so both change together.
 */
package com.elbedor.lib.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OrderedQueue over a list of keys and a hash map.
 */
public class OrderedHashQueue implements OrderedQueue {

	private int queueSize;

	private List keys = new ArrayList();

	private Map values = new HashMap();

	/**
	 * @param queueSize maximum number of pairs
	 */
	public OrderedHashQueue(int queueSize) {
		this.queueSize = queueSize;
	}

	public void pushStart(Object key, Object value) {
		// A key pushed again moves to the start instead of appearing twice.
		keys.remove(key);
		keys.add(0, key);
		values.put(key, value);
		// Drops the oldest keys and their values; with queueSize 2, pushing a, b, c leaves c, b.
		while (keys.size() > queueSize) {
			values.remove(keys.remove(keys.size() - 1));
		}
	}

	public boolean containsKey(Object key) {
		return values.containsKey(key);
	}

	public Object get(Object key) {
		return values.get(key);
	}

	public Object getKey(int index) {
		return keys.get(index);
	}

	public Object getValue(int index) {
		return values.get(keys.get(index));
	}

	public int size() {
		return keys.size();
	}

	public int getQueueSize() {
		return queueSize;
	}

	public void clear() {
		keys.clear();
		values.clear();
	}
}
