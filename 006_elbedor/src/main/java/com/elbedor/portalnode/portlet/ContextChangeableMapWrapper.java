package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Map;

/**
 * Context-sensitive Changeable Map Wrapper. Each call to methods of this class
 * is surrounded with a call to PortletRequestContext.pushPortlet and
 * PortletRequestContext.popPortlet() which makes the portlet object available
 * to other code.
 *
 * The wrapped object must implement Changeable, Map and Resolvable
 */
public class ContextChangeableMapWrapper extends ContextResolvableMapWrapper implements Changeable {

    private Changeable wrappedChangeable;
    
    private ContextChangeableWrapper wrappedContextChangeableWrapper;

    /**
     * Create an instance of this class wrapping the given Changeable. If the
     * Changeable implements the ElbedorPortlet interface, the portlet object is
     * taken from the changeable. Otherwise, the given portlet will be used.
     *
     * @param wrappedResolvable
     *            changeable object that shall be wrapped
     */
    public ContextChangeableMapWrapper(Changeable wrappedResolvable, ElbedorPortlet portlet) {
        // The parent rejects a wrapped object that is not a Map with IllegalArgumentException, and
        // throws before any field here is set.
        super(wrappedResolvable, portlet);
        this.wrappedChangeable = wrappedResolvable;
        // setProperty goes through this delegate to reuse its push/pop handling. The delegate
        // applies the same ElbedorPortlet rule, so it uses the same portlet as this wrapper.
        this.wrappedContextChangeableWrapper = new ContextChangeableWrapper(this.wrappedChangeable, portlet);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.elbedor.api.lib.resolving.Changeable#setProperty(java.lang.String,
     *      java.lang.Object)
     */
    public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
        return wrappedContextChangeableWrapper.setProperty(key, value);
    }

    /**
     * Overrides the read-only parent, which throws UnsupportedOperationException for clear, put,
     * putAll and remove.
     */
    public void clear() {
        wrappedMap.clear();
    }

    public Object put(Object key, Object value) {
        // The previous value is returned context-wrapped, like values from get.
        return ContextWrapperHelper.wrapObject(wrappedMap.put(key, value), portlet);
    }

    public void putAll(Map t) {
        wrappedMap.putAll(t);
    }

    public Object remove(Object key) {
        return ContextWrapperHelper.wrapObject(wrappedMap.remove(key), portlet);
    }

}
