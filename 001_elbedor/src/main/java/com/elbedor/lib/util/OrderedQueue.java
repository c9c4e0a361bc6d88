package com.elbedor.lib.util;

/**
 * A queue of key/value pairs of limited size: a pair pushed at the start replaces the pair of the
 * same key, and the last pair falls out when the queue is full.
 */
public interface OrderedQueue {

	/**
	 * Push a pair at the start of the queue
	 * @param key key
	 * @param value value
	 */
	void pushStart(Object key, Object value);

	boolean containsKey(Object key);

	Object get(Object key);

	Object getKey(int index);

	Object getValue(int index);

	int size();

	/**
	 * @return maximum number of pairs
	 */
	int getQueueSize();

	void clear();
}
