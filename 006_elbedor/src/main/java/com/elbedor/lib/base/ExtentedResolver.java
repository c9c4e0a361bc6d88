package com.elbedor.lib.base;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolvable that extends a basic resolvable with further properties; the
 * extended properties hide the ones of the basic resolvable.
 */
public class ExtentedResolver implements Resolvable {

	private Resolvable basicResolver;

	private Map extendedProperties = new HashMap();

	/**
	 * @param basicResolver the basic resolvable
	 */
	public void setBasicResolver(Resolvable basicResolver) {
		this.basicResolver = basicResolver;
	}

	/**
	 * @param extendedProperties the extended properties
	 */
	public void setExtendedProperties(HashMap extendedProperties) {
		this.extendedProperties = extendedProperties != null ? extendedProperties : new HashMap();
	}

	public Object getProperty(String key) {
		if (extendedProperties.containsKey(key)) {
			return extendedProperties.get(key);
		}
		return basicResolver != null ? basicResolver.get(key) : null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
