package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Resolves the attributes of a datasource row (as {@code object.*} in rules and templates).
 */
public class DatasourceRowResolver implements Resolvable {

	/**
	 * the row, may be null
	 */
	protected DatasourceRow row;

	public void setRow(DatasourceRow row) {
		this.row = row;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public Object getProperty(String key) {
		return row == null ? null : row.getObject(key);
	}

	public boolean canResolve() {
		return row != null;
	}
}
