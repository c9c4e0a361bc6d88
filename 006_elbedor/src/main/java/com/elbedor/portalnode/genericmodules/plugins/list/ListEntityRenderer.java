package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

/**
 * This renderer will convert values into HTML entities.
 * @see ListRenderer
 */
public class ListEntityRenderer implements ListRenderer {

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
		return value != null?StringUtils.encodeWithEntities(value):"";
	}
}
