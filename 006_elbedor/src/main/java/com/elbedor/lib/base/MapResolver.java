package com.elbedor.lib.base;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Map;

/**
 * Resolvable view of a map: properties are the values of the map.
 */
public class MapResolver implements Resolvable {

	/**
	 * the map
	 */
	protected Map map;

	/**
	 * Create a resolvable over the given map
	 * @param map map (may be null)
	 */
	public MapResolver(Map map) {
		this.map = map;
	}

	public Object getProperty(String key) {
		return map != null ? map.get(key) : null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return map != null;
	}
}
