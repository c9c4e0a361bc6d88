package com.elbedor.portalnode.portlet;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Collection;
import java.util.Iterator;

/**
 * Context-sensitive Collection Wrapper. Elements returned from the wrapped
 * collection (by iterating or converting to an array) are wrapped with the
 * appropriate context-wrapper for the associated portlet.
 */
public class ContextCollectionWrapper implements Collection {

    /**
     * May be null. It is handed unchanged to every element wrapper.
     */
    protected ElbedorPortlet portlet;

    protected Collection wrappedCollection;

    /**
     * Create an instance of this class wrapping the given collection object. The
     * associated Portlet object must be given in the portlet parameter.
     *
     * @param collection
     *            wrapped object
     */
    public ContextCollectionWrapper(Collection collection, ElbedorPortlet portlet) {
    	// Nothing in this class pushes the portlet. Only elements leaving through iterator() and
    	// toArray() are wrapped.
    	this.wrappedCollection = collection;
    	this.portlet = portlet;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Collection#add(java.lang.Object)
     */
    public boolean add(Object o) {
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
        // Arguments reach the wrapped collection unchanged and are compared with the raw elements.
        // The wrappers handed out by iterator() and toArray() do not override equals.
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
        // Each call wraps a fresh underlying iterator, so remove() through it changes the wrapped
        // collection.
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
        // A new array is filled so the wrapped collection's array is left as it was. For example,
        // three elements give a new Object[3] of wrappers or raw values.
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
        // The result is always a new Object[] of the same length, not a itself. The wrapped
        // collection may still fill a with raw elements.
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
