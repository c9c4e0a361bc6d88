package com.elbedor.lib.base;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.NestedCollection;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection that is also resolvable: a number gives the element with that
 * index, "size" the number of elements, any other name the collection of that
 * property of all elements.
 */
public class CollectionResolver extends ArrayList implements Resolvable {

	private static final long serialVersionUID = 1L;

	/**
	 * Create a resolvable collection of the given elements
	 * @param elements elements
	 */
	public CollectionResolver(Collection elements) {
		super(elements);
	}

	public Object getProperty(String key) {
		if ("size".equals(key)) {
			return new Integer(size());
		}
		try {
			int index = Integer.parseInt(key);

			return index >= 0 && index < size() ? get(index) : null;
		} catch (NumberFormatException e) {
			NestedCollection values = new NestedCollection();

			for (Iterator it = iterator(); it.hasNext();) {
				Object element = it.next();

				try {
					Object value = element != null ? PropertyResolver.resolveStep(element, key) : null;

					if (value != null) {
						values.add(value);
					}
				} catch (UnknownPropertyException e1) {
				}
			}
			return values;
		}
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
