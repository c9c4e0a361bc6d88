package com.elbedor.api.lib.resolving;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolvable view of a JSON object: nested objects are again JSONResolvables,
 * arrays become lists.
 */
public class JSONResolvable implements Resolvable {

	private JSONObject json;

	/**
	 * Create a resolvable for the given JSON object
	 * @param json JSON object
	 */
	public JSONResolvable(JSONObject json) {
		this.json = json;
	}

	/**
	 * Get the value with the given key
	 * @param key key
	 * @return value or null
	 */
	public Object getProperty(String key) {
		return json != null ? wrap(json.opt(key)) : null;
	}

	/**
	 * Same as {@link #getProperty(String)}
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * @return true if there is a JSON object
	 */
	public boolean canResolve() {
		return json != null;
	}

	/**
	 * Wrap a JSON value
	 * @param value value
	 * @return wrapped value
	 */
	private static Object wrap(Object value) {
		if (value instanceof JSONObject) {
			return new JSONResolvable((JSONObject) value);
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List list = new ArrayList(array.length());

			for (int i = 0; i < array.length(); i++) {
				list.add(wrap(array.opt(i)));
			}
			return list;
		} else if (value == JSONObject.NULL) {
			return null;
		}
		return value;
	}

	public String toString() {
		return String.valueOf(json);
	}
}
