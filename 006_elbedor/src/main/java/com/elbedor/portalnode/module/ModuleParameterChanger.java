package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Datastructure that enabled access to module parameters for dynamic modules
 * Change and Create a new parameter for a Portlet
 */
public class ModuleParameterChanger extends AbstractMap implements Changeable, Map {
	/**
	 * The portlet whose ElbedorPortletContext holds the parameters; every read and write goes
	 * through it.
	 */
	AbstractElbedorPortlet module;

	public ModuleParameterChanger(AbstractElbedorPortlet module) {
		this.module = module;
	}

	/**
	 * Always reports success; the portlet context must be a ElbedorPortletContext or the cast
	 * throws.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		((ElbedorPortletContext) module.getPortletContext()).setModuleParameter(name, value);
		return true;
	}

	/**
	 * Sets the value for a module parameter.
	 * @param key key
	 * @param value value
	 * @return old value
	 */
	public Object put(Object key, Object value) {
		// Keys are converted to strings; a key that converts to null is ignored and nothing is
		// stored.
		String keyString = ObjectTransformer.getString(key, null);

		if (keyString == null) {
			return null;
		}
		// Read before the write so put can return the previous value, as Map.put requires.
		Object oldValue = getProperty(keyString);

		try {
			setProperty(keyString, value);
			return oldValue;
		} catch (InsufficientPrivilegesException e) {
			// Rethrown unchecked because Map.put cannot declare InsufficientPrivilegesException.
			throw new IllegalArgumentException("Not allowed to set parameter {" + key + "} for module {" + module.getPortletName() + "}");
		}
	}

	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * Resolve the property
	 */
	public Object getProperty(String key) {
		ModuleParameter parameter = ((ElbedorPortletContext) module.getPortletContext()).getModuleParameter(key);

		return parameter != null ? parameter.getValue() : null;
	}

	/**
	 * Resolve the property
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * Can this object resolve?
	 */
	public boolean canResolve() {
		return true;
	}

	/*
	 * allow direct access to parameters
	 */
	public Set entrySet() {
		// The map is fetched once; the returned set reads through to it for size and iteration.
		final Map map = ((ElbedorPortletContext) module.getPortletContext()).getModuleParameterMap();

		return new AbstractSet() {
			public int size() {
				return map.size();
			}

			public Iterator iterator() {
				final Iterator wrapped = map.entrySet().iterator();

				return new Iterator() {
					public void remove() {
						// Removal is refused, so this Map view cannot delete parameters.
						throw new UnsupportedOperationException("Can't remove parameters.");
					}

					public Object next() {
						return wrapped.next();
					}

					public boolean hasNext() {
						return wrapped.hasNext();
					}
				};
			}
		};
	}
}
