/*
 * Adapts an Iterator to the Enumeration interface: hasMoreElements and nextElement pass straight
 * to the wrapped iterator's hasNext and next.
 */
package com.elbedor.lib.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Enumeration over an iterator.
 */
public class IteratorEnumeration implements Enumeration {

	private Iterator iterator;

	public IteratorEnumeration(Iterator iterator) {
		this.iterator = iterator;
	}

	public boolean hasMoreElements() {
		return iterator.hasNext();
	}

	public Object nextElement() {
		return iterator.next();
	}
}
