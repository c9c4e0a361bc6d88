package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Context-sensitive Map Wrapper. Each call to methods of this class is
 * surrounded with a call to PortletRequestContext.pushPortlet and
 * PortletRequestContext.popPortlet() which makes the portlet object available
 * to other code.
 * 
 * The wrapped object must implement Map and Resolvable
 */
public class ContextResolvableMapWrapper extends ContextResolvableWrapper implements Map {

	/**
	 * wrapped map object (same object as this.wrappedResolvable, only typed
	 * variable)
	 */
	protected Map wrappedMap;

	/**
	 * Create an instance of this class wrapping the given Map. If the Map
	 * implements the ElbedorPortlet interface, the portlet object is taken from
	 * the Map. Otherwise, the given portlet will be used.
	 * 
	 * @param wrappedResolvable
	 *            The map object that shall be wrapped
	 */
	public ContextResolvableMapWrapper(Resolvable wrappedResolvable, ElbedorPortlet portlet) {
		super(wrappedResolvable, portlet);
		// Checked explicitly so that a non-Map, including null, fails with a message naming its
		// class.
		if (wrappedResolvable instanceof Map) {
			this.wrappedMap = (Map) wrappedResolvable;
		} else {
			throw new IllegalArgumentException("ContextResolvableMapWrapper cannot wrap object of class "
					+ (wrappedResolvable != null ? wrappedResolvable.getClass().getName() : "null") + ": must implement Map");
		}
	}

	
	/**
	 * Method which will always throw an UnsupportedOperationException.
	 * 
	 * @see java.util.Map#clear()
	 */
	public void clear() {
		// This wrapper is read-only; ContextChangeableMapWrapper overrides the mutators.
		throw new UnsupportedOperationException();
	}

	/**
	 * Check, if the wrapped map contains the specified key object
	 * 
	 * @see java.util.Map#containsKey(java.lang.Object)
	 */
	public boolean containsKey(Object key) {
		return wrappedMap.containsKey(key);
	}

	/**
	 * Check, if the wrapped map contains the specified value object
	 * 
	 * @see java.util.Map#containsValue(java.lang.Object)
	 */
	public boolean containsValue(Object value) {
		return wrappedMap.containsValue(value);
	}

	/**
	 * Returns a Set of the mappings contained in the wrapped map, whose
	 * iterator wraps the entries with ContextIteratorWrapper
	 */
	public Set entrySet() {
		// A live view is built on each call. Entries pass through wrapObject themselves, so a
		// plain Map.Entry comes back unchanged with its value unwrapped.
		return new AbstractSet() {
			public Iterator iterator() {
				return new ContextIteratorWrapper(wrappedMap.entrySet().iterator(), portlet);
			}

			public int size() {
				return wrappedMap.entrySet().size();
			}
		};
	}

	/**
	 * Get an object from the wrapped object
	 * 
	 * @see java.util.Map#get()
	 */
	public Object get(Object key) {
		// This Map overload pushes no portlet. A call with a compile-time String argument picks
		// the parent's get(String), which does. A missing key and a null value both give null.
		return ContextWrapperHelper.wrapObject(wrappedMap.get(key), portlet);
	}

	/**
	 * Get the isEmpty() result from the wrapped map.
	 * 
	 * @see java.util.Map#isEmpty()
	 */
	public boolean isEmpty() {
		return wrappedMap.isEmpty();
	}

	/**
	 * Get the key set from the wrapped map.
	 * 
	 * @see java.util.Map#keySet()
	 */
	public Set keySet() {
		// The wrapped map's own key set is returned, so keys are never wrapped.
		return wrappedMap.keySet();
	}

	/**
	 * Method which will always throw an UnsupportedOperationException.
	 * 
	 * @see java.util.Map#put(java.lang.Object, java.lang.Object)
	 * @see UnsupportedOperationException
	 */
	public Object put(Object key, Object value) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Method which will always throw an UnsupportedOperationException.
	 * 
	 * @see java.util.Map#putAll(java.util.Map)
	 * @see UnsupportedOperationException
	 */
	public void putAll(Map t) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Method which will always throw an UnsupportedOperationException.
	 * 
	 * @see java.util.Map#remove(java.lang.Object)
	 * @see UnsupportedOperationException
	 */
	public Object remove(Object key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Get the size from the wrapped map.
	 * 
	 * @see java.util.Map#size()
	 */
	public int size() {
		return wrappedMap.size();
	}

	/**
	 * Get the collection of the values from the wrapped map.
	 * 
	 * @see java.util.Map#values()
	 */
	public Collection values() {
		// wrapObject gives a non-Collection when values() returns null or a Changeable, because
		// the Changeable wrappers are not Collections; that case throws.
		Object o = ContextWrapperHelper.wrapObject(wrappedMap.values(), portlet);
		if (o instanceof Collection) {
			return (Collection) o;
		} else {
			throw new IllegalArgumentException("Values() of the wrapped map could not be wrapped");
		}
	}

}
