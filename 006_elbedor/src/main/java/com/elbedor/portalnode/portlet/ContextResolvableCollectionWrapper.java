package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Collection;
import java.util.Iterator;

/**
 * Context-sensitive Resolvable Collection Wrapper. Each call to methods of this
 * class is surrounded with a call to PortletRequestContext.pushPortlet and
 * PortletRequestContext.popPortlet() which makes the portlet object available
 * to other code.
 * 
 * The wrapped object must implement Collection and Resolvable
 */
public class ContextResolvableCollectionWrapper extends ContextResolvableWrapper implements Collection {

	/**
	 * wrapped object, typed as collection (same object as
	 * this.wrappedResolvable)
	 */
	protected Collection wrappedCollection;

	/**
	 * Create an instance of this class wrapping the given Resolvable. If the
	 * Resolvable implements the ElbedorPortlet interface, the portlet object is
	 * taken from the Resolvable. Otherwise, the given portlet will be used.
	 * 
	 * @param wrappedResolvable
	 *            Resolvable instance that shall be wrapped
	 */
	public ContextResolvableCollectionWrapper(Resolvable wrappedResolvable, ElbedorPortlet portlet) {
		// The parent stores the object as wrappedResolvable and may replace portlet when the
		// object is a ElbedorPortlet.
		super(wrappedResolvable, portlet);
		// Throws ClassCastException when the object is not a Collection. wrapObject builds this
		// wrapper only for Resolvable Collections that are neither Map nor Changeable.
		this.wrappedCollection = (Collection) wrappedResolvable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(Object o) {
		// Collection operations run without pushing the portlet. Only get, getProperty and
		// invokeMethod from the parent push it.
		return wrappedCollection.add(o);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection c) {
		return wrappedCollection.addAll(c);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		wrappedCollection.clear();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object obj) {
		// Arguments reach the wrapped collection unchanged, so they must be raw elements, not the
		// wrappers returned by iterator() or toArray().
		return wrappedCollection.contains(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection c) {
		return wrappedCollection.containsAll(c);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return wrappedCollection.isEmpty();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#iterator()
	 */
	public Iterator iterator() {
		// Removing through the returned iterator changes the wrapped collection.
		return new ContextIteratorWrapper(wrappedCollection.iterator(), portlet);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object obj) {
		return wrappedCollection.remove(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection c) {
		return wrappedCollection.removeAll(c);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection c) {
		return wrappedCollection.retainAll(c);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return wrappedCollection.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		Object[] wrappedArray = wrappedCollection.toArray();
		// Copies into a new array of the same length, leaving the wrapped collection's array
		// untouched.
		Object[] returnedArray = new Object[wrappedArray.length];
		for (int i = 0; i < wrappedArray.length; i++) {
			returnedArray[i] = ContextWrapperHelper.wrapObject(wrappedArray[i], portlet);
		}
		return returnedArray;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public Object[] toArray(Object[] a) {
		// The result is always a new Object[], never a itself, though a may receive the raw
		// elements.
		Object[] wrappedArray = wrappedCollection.toArray(a);
		Object[] returnedArray = new Object[wrappedArray.length];
		for (int i = 0; i < wrappedArray.length; i++) {
			returnedArray[i] = ContextWrapperHelper.wrapObject(wrappedArray[i], portlet);
		}
		return returnedArray;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 * 
	 * Call toString() on the wrapped collection
	 */
	public String toString() {
		return wrappedCollection.toString();
	}

}
