package com.elbedor.portalnode.genericmodules.object.actions.context;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Map;

/**
 * The GenericMapResolvable provides a Resolvable to get values
 * for string objects (as keys) out of a map. This is used for
 * parameter / attribute maps.
 */
public class GenericMapResolvable implements Resolvable {
	/**
	 * Backing map; the class never copies or checks it, so every lookup reads whatever map was
	 * last set.
	 */
	private Map map;

	public GenericMapResolvable(Map map) {
		this.map = map;
	}
	
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * A missing key and a key mapped to null both return null; a null map throws
	 * NullPointerException.
	 */
	public Object get(String key) {
		return map.get(key);
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Lets a cached instance follow a new map without being rebuilt.
	 */
	public void setMap(Map map) {
		this.map = map;
	}
}
