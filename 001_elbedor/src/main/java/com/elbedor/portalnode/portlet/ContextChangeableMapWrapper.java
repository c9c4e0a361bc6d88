package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.Map;

/**
 * Context Wrapper for java maps, that can also be modified.
 */
public class ContextChangeableMapWrapper extends ContextResolvableMapWrapper
	implements Changeable {

	private Changeable wrappedChangeable;
	private ContextChangeableWrapper wrappedContextChangeableWrapper;

	/**
	 * Create a new instance of the context changeable map wrapper
	 * @param wrappedResolvable wrapped resolvable
	 * @param portlet portlet
	 */
	public ContextChangeableMapWrapper(Changeable wrappedResolvable, ElbedorPortlet portlet) {
		super(wrappedResolvable, portlet);
		wrappedChangeable = wrappedResolvable;

		// Writes go through this wrapper so setProperty runs with the portlet pushed on
		// PortletRequestContext. The Map mutators below act on wrappedMap directly and push
		// nothing.
		wrappedContextChangeableWrapper = new ContextChangeableWrapper(wrappedChangeable, portlet);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Changeable#setProperty(java.lang.String, java.lang.Object)
	 */
	public boolean setProperty(String key, Object value)
			throws InsufficientPrivilegesException {
		return wrappedContextChangeableWrapper.setProperty(key, value);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#clear()
	 */
	public void clear() {
		wrappedMap.clear();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#put(java.lang.Object, java.lang.Object)
	 */
	public Object put(Object key, Object value) {
		// The previous value is returned wrapped with the same portlet, matching what reads
		// return.
		return ContextWrapperHelper.wrapObject(wrappedMap.put(key, value), portlet);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#putAll(java.util.Map)
	 */
	public void putAll(Map t) {
		// Entries of t are passed to the map as they are, not wrapped.
		wrappedMap.putAll(t);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#remove(java.lang.Object)
	 */
	public Object remove(Object key) {
		return ContextWrapperHelper.wrapObject(wrappedMap.remove(key), portlet);
	}

}
