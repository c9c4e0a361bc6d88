package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Collection;
import java.util.Map;

/**
 * Helper class for context-sensitive object wrapping.
 */
public class ContextWrapperHelper {

    /**
     * Method to <i>automatically</i> wrap an object, depending on the
     * interfaces implemented.
     *
     * @param wrappedObject the object to be decorated
     * @param portlet an associated portlet
     * @return a context-sensitive wrapper for the object
     *
     */
    public static Object wrapObject(Object wrappedObject, ElbedorPortlet portlet) {
        // Changeable is tested first because Changeable objects are also Resolvable; the other
        // order would give them read-only wrappers.
        if (wrappedObject instanceof Changeable) {
            if (wrappedObject instanceof Map) {
                return new ContextChangeableMapWrapper((Changeable) wrappedObject, portlet);
            } else {
                // A Changeable Collection ends here, and this wrapper is not a Collection.
                return new ContextChangeableWrapper((Changeable) wrappedObject, portlet);
            }
        } else if (wrappedObject instanceof Resolvable) {
            // Map is tested before Collection, so an object implementing both is wrapped as a Map.
            if (wrappedObject instanceof Map) {
                return new ContextResolvableMapWrapper((Resolvable) wrappedObject, portlet);
            } else if (wrappedObject instanceof Collection) {
                return new ContextResolvableCollectionWrapper((Resolvable) wrappedObject, portlet);
            } else {
                return new ContextResolvableWrapper((Resolvable) wrappedObject, portlet);
            }
        } else if (wrappedObject instanceof Collection) {
            return new ContextCollectionWrapper((Collection) wrappedObject, portlet);
        } else {
            // Null and plain objects, including non-Resolvable Maps, come back unchanged. The
            // wrappers are Resolvable themselves, so passing one in wraps it again.
            return wrappedObject;
        }
    }
}
