package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

/**
 * This renderer will render link to email address
 * {@link StringUtils#encodeWithEntities(String)}
 * @see ListRenderer
 */
public class ListEmailLinkRenderer implements ListRenderer {
	
	boolean encodeEntity = false;

	/**
	 * @param encodeEntity if set, the address will be entity encoded
	 */
	public ListEmailLinkRenderer(boolean encodeEntity) {
		this.encodeEntity = encodeEntity;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
		if (value == null || value.length() == 0) {
			return (value);
		}
		return "<a href=\"mailto:" + StringUtils.encodeWithEntities(value) + "\">" + (encodeEntity ? StringUtils.encodeWithEntities(value) : value) + "</a>";
	}

}
