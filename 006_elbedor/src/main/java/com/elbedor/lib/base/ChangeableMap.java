package com.elbedor.lib.base;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changeable view of a map: properties are read from and written to the map.
 */
public class ChangeableMap implements Changeable {
	
	private Map map;

	/**
	 * Create a changeable over a new empty map
	 */
	public ChangeableMap() {
		this(new HashMap());
	}

	/**
	 * Create a changeable over the given map (changes go into that map)
	 * @param map map
	 */
	public ChangeableMap(Map map) {
		this.map = map;
	}
	
	public boolean setProperty(String nodeName, Object object) throws InsufficientPrivilegesException {
		map.put(nodeName, object);
		return true;
	}

	public Object getProperty(String nodeName) {
		return map.get(nodeName);
	}

	public Object get(String nodeName) {
		return map.get(nodeName);
	}

	public boolean canResolve() {
		return true;
	}
}
