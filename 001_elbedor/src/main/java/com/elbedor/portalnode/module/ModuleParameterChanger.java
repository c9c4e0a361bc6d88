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
 * A resolver that allows read- and set-access to the parameters of a module. This resolver is write enabled.
 */
public class ModuleParameterChanger extends AbstractMap implements Changeable, Map {

	/**
	 * The module whose parameters are accessed
	 */
	AbstractElbedorPortlet module;

	/**
	 * Create a resolver that sets and gets parameter-values on the module
	 *
	 * @param module
	 *            The module whose parameters are accessed
	 */
	public ModuleParameterChanger(AbstractElbedorPortlet module) {
		this.module = module;
	}

	/**
	 * Set the given property.
	 */
	public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
		ElbedorPortletContext context = (ElbedorPortletContext) module.getPortletContext();

		context.setModuleParameter(key, value);
		return true;
	}

	/**
	 * Set the given parameter and return its previous value.
	 */
	public Object put(Object key, Object value) {
		String keyString = ObjectTransformer.getString(key, null);

		if (keyString == null) {
			return null;
		} else {
			Object oldValue = getProperty(keyString);

			try {
				setProperty(keyString, value);
				return oldValue;
			} catch (InsufficientPrivilegesException e) {
				throw new IllegalArgumentException("Not allowed to set parameter {" + key + "} for module {" + module.getPortletName() + "}");
			}
		}
	}

	/**
	 * Not supported, always returns null.
	 */
	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * Try to resolve the given property.
	 */
	public Object getProperty(String key) {
		ElbedorPortletContext context = (ElbedorPortletContext) module.getPortletContext();
		ModuleParameter param = context.getModuleParameter(key);

		return param != null ? param.getValue() : null;
	}

	/**
	 * Try to resolve the given property.
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Returns a set that directly points to the underlying Map.
	 *
	 * @return Set with all entries from the underlying map.
	 */
	public Set entrySet() {
		final Map map = ((ElbedorPortletContext) module.getPortletContext()).getModuleParameterMap();

		return new AbstractSet() {

			public int size() {
				return map.size();
			}

			public Iterator iterator() {
				final Iterator wrapped = map.entrySet().iterator();

				return new Iterator() {

					public void remove() {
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
