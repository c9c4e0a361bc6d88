package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Resolvable object wraps a Resolvable object and adds a row counter
 */
public class RenderingResolvableObject implements Resolvable, Comparable {
	/**
	 * Row counter
	 */
	private int rowCounter = 0;
	/**
	 * stored resolvable object
	 */
	private Resolvable storedObject = null;
	/**
	 * Attribute prefix as String
	 */
	private String attributePrefix;
	
	/**
	 * Create a new RenderingResolvableObject holding the row counter
	 * @param resolveObject object
	 * @param rowCounter row counter
	 */
	public RenderingResolvableObject(final Resolvable resolveObject, final int rowCounter) {
		this(resolveObject);
		// The protected constructor leaves rowCounter at 0. Only the public constructors set a row
		// number.
		this.rowCounter = rowCounter; 
	}

	/**
	 * Create a new RenderingResolvableObject holding the row counter and the attribute prefix
	 * @param resolveObject object
	 * @param rowCounter row counter
	 * @param attributePrefix attribute prefix
	 */
	public RenderingResolvableObject(final Resolvable resolveObject, final int rowCounter, final String attributePrefix) {
		this(resolveObject);
		this.rowCounter = rowCounter;
		// Only this constructor sets attributePrefix. With the other two constructors it stays
		// null.
		this.attributePrefix = attributePrefix;
	}
	
	/**
	 * Create a new RenderingResolvableObject
	 * @param resolveObject object
	 */
	protected RenderingResolvableObject(final Resolvable resolveObject) {
		// The wrapped object may be null. compareTo allows for that, but canResolve, get and
		// getProperty delegate without a check and so require a non-null object.
		storedObject = resolveObject;
	}
	
	/**
	 * Compares the stored object with the specified object for order.
	 * @param object the Object to be compared.
	 * @return the result of the stored object's comparison, or -1 if the stored
	 * object is not comparable or either object is null
	 */
	public int compareTo(final Object object) {
		// -1 is returned whenever either side is null or the wrapped object is not Comparable, so
		// such entries always report "less than".
		int retValue = -1;

		Object other = (object instanceof RenderingResolvableObject)
				? ((RenderingResolvableObject) object).storedObject : object;

		if (storedObject != null && other != null) {
			if (storedObject instanceof Comparable) {
				Comparable cmp = (Comparable) storedObject;
		        	
				retValue = cmp.compareTo(other);
			}
		}

		return retValue;
	}

	/**
	 * Checks, whether this Resolvable object can resolve something else than
	 * <code>null</code> at all
	 *
	 * @return true, if the Resolvable can resolve something, false if the
	 *         Resolvable never resolves something except for <code>null</code>
	 */
	public boolean canResolve() {
		return storedObject.canResolve();
	}

	/**
	 * Get the object identified by the given key from this Reference
	 * 
	 * @param key key to resolve the object
	 * @return the object identified by the key, null if the object was not found
	 */
	public Object get(String key) {
		return storedObject.get(key);
	}


	/**
	 * Get the object identified by the given key from this Reference
	 * 
	 * @param key key to resolve the object
	 * @return the object identified by the key, null if the object was not found
	 */
	public Object getProperty(String key) {
		return storedObject.getProperty(key);
	}
}
