package com.elbedor.portalnode.portlet;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Iterator;

/**
 * Context-sensitive Iterator wrapper. Each element returned by the wrapped
 * iterator is wrapped with the appropriate context-wrapper for the associated
 * portlet.
 */
public class ContextIteratorWrapper implements Iterator {

    /**
     * wrapped iterator object
     */
    protected Iterator wrappedIterator;
    
    /**
     * portlet object beeing active that caused getting this iterator
     */
    protected ElbedorPortlet portlet;

    /**
     * Create an instance of this class wrapping the given Iterator. The
     * associated Portlet object must be given in the portlet parameter.
     *
     * @param iterator
     *            wrapped iterator
     * @param portlet
     *            portlet object used for wrapping the returned elements
     */
    public ContextIteratorWrapper(Iterator iterator, ElbedorPortlet portlet) {
        this.wrappedIterator = iterator;
        // A null portlet is allowed; Resolvable element wrappers then push nothing.
        this.portlet = portlet;
    }

    /**
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return wrappedIterator.hasNext();
    }

    /**
     * @see java.util.Iterator#next()
     */
    public Object next() {
        // Wrapping happens on every call, so an element returned twice gives two distinct
        // wrappers. Null passes through unchanged.
        return ContextWrapperHelper.wrapObject(wrappedIterator.next(), portlet);
    }

    /**
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        // Removes from the underlying collection under the wrapped iterator's rules, such as
        // calling next() first.
        wrappedIterator.remove();
    }

}
