package com.elbedor.portalnode.portlet;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Collection;
import java.util.Iterator;

/**
 * Wrap java collections to ensure that every element of the collection is
 * wrapped as well
 */
public class ContextCollectionWrapper implements Collection {

	/**
	 * Elements are wrapped only on the way out (iterator, toArray). add, contains, remove and the
	 * bulk methods pass their arguments through unchanged, so they compare against the raw
	 * elements.
	 */
	protected Collection wrappedCollection;
	protected ElbedorPortlet portlet;

	/**
	 * Create a new instance of the collection wrapper
	 * @param wrappedCollection wrapped collection
	 * @param portlet portlet
	 */
	public ContextCollectionWrapper(Collection wrappedCollection, ElbedorPortlet portlet) {
		// Every method dereferences wrappedCollection, so a null collection makes each call throw
		// NullPointerException.
		this.wrappedCollection = wrappedCollection;
		this.portlet = portlet;
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(Object o) {
		return wrappedCollection.add(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection c) {
		return wrappedCollection.addAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		wrappedCollection.clear();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object o) {
		return wrappedCollection.contains(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection c) {
		return wrappedCollection.containsAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return wrappedCollection.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#iterator()
	 */
	public Iterator iterator() {
		// Each element returned by the iterator is wrapped with this portlet.
		return new ContextIteratorWrapper(wrappedCollection.iterator(), portlet);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object o) {
		return wrappedCollection.remove(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection c) {
		return wrappedCollection.removeAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection c) {
		return wrappedCollection.retainAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return wrappedCollection.size();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		Object[] result = wrappedCollection.toArray();

		// The wrapped values go into a fresh array rather than back into result.
		Object[] wrappedResult = new Object[result.length];

		for (int i = 0; i < result.length; i++) {
			wrappedResult[i] = ContextWrapperHelper.wrapObject(result[i], portlet);
		}

		return wrappedResult;
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public Object[] toArray(Object[] a) {
		// result may be the caller's own array, which then keeps the raw elements. The returned
		// array is always a new Object[], never the passed array and never of its component type.
		// If the passed array is longer than the collection, its trailing slots are passed through
		// wrapObject as well.
		Object[] result = wrappedCollection.toArray(a);

		Object[] wrappedResult = new Object[result.length];

		for (int i = 0; i < result.length; i++) {
			wrappedResult[i] = ContextWrapperHelper.wrapObject(result[i], portlet);
		}

		return wrappedResult;
	}

	/**
	 * Shows the raw elements, not their wrapped forms.
	 */
	public String toString() {
		return wrappedCollection.toString();
	}
}
