package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

/**
 * Context-sensitive Changeable Wrapper. Each call to methods of this class is
 * surrounded with a call to PortletRequestContext.pushPortlet and
 * PortletRequestContext.popPortlet(). This makes the portlet object available
 * to other code.
 */
public class ContextChangeableWrapper extends ContextResolvableWrapper implements Changeable {

    /**
     * wrapped object that implements Changeable (only typed variable, contains
     * the same object as this.wrappedResolvable)
     */
    protected Changeable wrappedChangeable;

    /**
     * Create an instance of this class wrapping the given Changeable. If the
     * Changeable implements the ElbedorPortlet interface, the portlet object is
     * taken from the changeable. Otherwise, the given portlet will be used.
     *
     * @param wrappedChangeable
     *            changeable object that shall be wrapped
     */
    public ContextChangeableWrapper(Changeable wrappedChangeable, ElbedorPortlet portlet) {
        // The parent replaces the given portlet when the wrapped object is itself a
        // ElbedorPortlet.
        super(wrappedChangeable, portlet);
        this.wrappedChangeable = wrappedChangeable;
    }

    /**
     * Call the Changeables setProperty method within a context that makes the
     * wrapped portlet available.
     *
     * @see com.elbedor.api.lib.resolving.Changeable#setProperty(java.lang.String,
     *      java.lang.Object)
     */
    public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
        // The portlet is pushed only when one is known. The finally block pops under the same
        // condition, so the stack stays balanced even when setProperty throws
        // InsufficientPrivilegesException.
        try {
            if (portlet != null) {
                PortletRequestContext.pushPortlet(portlet);
            }
            return wrappedChangeable.setProperty(key, value);
        } finally {
            if (portlet != null) {
                PortletRequestContext.popPortlet();
            }
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
    	// Delegates so the wrapper prints like the wrapped object. With nothing wrapped,
    	// Object.toString gives the class name and hash.
    	if (wrappedChangeable != null) {
    		return wrappedChangeable.toString();
    	} else {
    		return super.toString();
    	}
    }
}
