/*
 * Holds one result row as column label to value and converts values on read; a missing column and
 * a SQL NULL both read as null, or 0 for numbers.
 */
package com.elbedor.lib.db;

import java.util.Map;

/**
 * One row read by a {@link SimpleResultProcessor}: column label to value.
 */
public class SimpleResultRow {

	private Map<String, Object> data;

	public SimpleResultRow(Map<String, Object> data) {
		this.data = data;
	}

	public Object getObject(String name) {
		return data.get(name);
	}

	public String getString(String name) {
		Object value = data.get(name);
		if (value instanceof byte[]) {
			// Byte arrays, for example from binary columns, are decoded with the platform default
			// charset.
			return new String((byte[]) value);
		}
		return value == null ? null : value.toString();
	}

	public int getInt(String name) {
		Object value = data.get(name);
		if (value instanceof Number) {
			// Numbers are narrowed directly: 3.7 gives 3, and a long beyond the int range wraps.
			return ((Number) value).intValue();
		}
		// A non-number value is parsed from its text, so "42" gives 42 but "abc" throws
		// NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.toString());
	}

	public long getLong(String name) {
		Object value = data.get(name);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return value == null ? 0 : Long.parseLong(value.toString());
	}

	public Map<String, Object> getMap() {
		return data;
	}

	public String toString() {
		return data.toString();
	}
}
