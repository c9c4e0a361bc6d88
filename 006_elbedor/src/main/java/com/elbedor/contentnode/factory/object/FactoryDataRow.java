/*
 * Keeps one row's column values in a map keyed by column label, filled from the current row of a
 * ResultSet or taken from a given map. The typed getters convert the stored value with
 * ObjectTransformer, falling back to null, false or 0. Each getter also records whether its lookup
 * found null, which wasNull then reports.
 */
package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.etc.ObjectTransformer;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the column values read from a resultset.
 */
public class FactoryDataRow {

	protected Map<String, Object> values = new HashMap<String, Object>();

	protected boolean wasNull = false;

	public FactoryDataRow(ResultSet rs) throws SQLException {
		mergeWithResultSet(rs);
	}

	public FactoryDataRow(Map<String, Object> values) {
		// The given map is stored itself, not copied, so later changes to it show through here.
		this.values = values;
	}

	public void mergeWithResultSet(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		String key;

		for (int i = 1; i <= md.getColumnCount(); i++) {
			key = md.getColumnLabel(i);
			// Reads by label rather than index, so when two columns share a label the later one
			// overwrites the earlier.
			values.put(key, rs.getObject(key));
		}
	}

	public String getString(String name) {
		Object value = getAttributeValue(name);
		return ObjectTransformer.getString(value, null);
	}

	public boolean getBoolean(String name) {
		Object value = getAttributeValue(name);
		return ObjectTransformer.getBoolean(value, false);
	}

	public int getInt(String name) {
		Object value = getAttributeValue(name);
		return ObjectTransformer.getInt(value, 0);
	}

	/**
	 * Tells whether the last read value was null.
	 * @return true=value was null
	 */
	public boolean wasNull() {
		return wasNull;
	}

	public Map<String, Object> getValues() {
		return values;
	}

	protected Object getAttributeValue(String name) {
		Object value = values.get(name);

		// This is true both for a stored null and for an absent key, and each typed getter call
		// overwrites it.
		wasNull = value == null ? true : false;
		return value;
	}
}
