package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;

/**
 * This renderer creates a rendered output for a row.
 * @see ListRenderer
 */
public class ListPlaintextRenderer implements ListRenderer {

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
		return value != null ? value : "";
	}

}
