/*
 * Wraps one LDAP entry's attribute map and reads it as strings or numbers, taking the first value
 * when an attribute holds a list; missing or unreadable values fall back to null or 0.
 */
package com.elbedor.lib.datasource;

import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * One entry of an LDAP directory: its attributes (a string, or a list for several values) and
 * its {@code dn}.
 */
public class LDAPDatasourceRow implements DatasourceRow, Resolvable {

	/**
	 * Attribute name to value, either a single value or a List for a multi-valued attribute; the
	 * same map object is returned by getMap and toObject, so callers that change it change this
	 * row.
	 */
	private Map map;

	public LDAPDatasourceRow(Map map) {
		this.map = map;
	}

	public Map getMap() {
		return map;
	}

	public Object getObject(String attribute) {
		return map.get(attribute);
	}

	public String getString(String attribute) {
		Object value = map.get(attribute);
		if (value instanceof List) {
			// An empty list gives null rather than failing on get(0); for [a, b] the result is a,
			// and later values are ignored.
			return ((List) value).isEmpty() ? null : ObjectTransformer.getString(((List) value).get(0), null);
		}
		return ObjectTransformer.getString(value, null);
	}

	public int getInt(String attribute) {
		// Goes through getString, so a multi-valued attribute yields its first value parsed, and
		// absent or non-numeric values give 0.
		return ObjectTransformer.getInt(getString(attribute), 0);
	}

	public long getLong(String attribute) {
		return ObjectTransformer.getLong(getString(attribute), 0);
	}

	public Object toObject() {
		return map;
	}

	public Object get(String key) {
		return map.get(key);
	}

	public Object getProperty(String key) {
		return map.get(key);
	}

	/**
	 * Always true, whatever the map holds.
	 */
	public boolean canResolve() {
		return true;
	}

	public String toString() {
		return map.toString();
	}
}
