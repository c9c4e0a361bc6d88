package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Collection;
import java.util.Iterator;

/**
 * A Resolvable that is also a Collection. get runs with the portlet pushed via the superclass. The
 * collection methods below delegate without pushing it.
 */
public class ContextResolvableCollectionWrapper extends ContextResolvableWrapper implements Collection {

	protected Collection wrappedCollection;

	public ContextResolvableCollectionWrapper(Resolvable wrappedResolvable, ElbedorPortlet portlet) {
		super(wrappedResolvable, portlet);
		// Precondition: the wrapped object must implement Collection, or construction throws
		// ClassCastException. A null passes the cast, and every collection method then throws
		// NullPointerException.
		this.wrappedCollection = (Collection) wrappedResolvable;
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
		// The portlet used for wrapping is the superclass field, which is the wrapped object
		// itself when that object is a ElbedorPortlet.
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
		// result may be the caller's array, which keeps the raw elements. A new Object[] is always
		// returned, and any trailing slots beyond the collection size are wrapped too.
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
