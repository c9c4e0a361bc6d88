package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

/**
 * <b>ListEmailLinkRenderer renders an email-link in list</b> Displays the mail
 * without potential double encodings, because it assumes, that the emails come
 * from database without a problem. So messgem if they are double encoded.
 */
public class ListEmailLinkRenderer implements ListRenderer {
	public ListEmailLinkRenderer(boolean encodeEntity) {
		this.encodeEntity = encodeEntity;
	}

	boolean encodeEntity = false;
	public String render(DatasourceRow row, String columnName, String value) {
		if (value != null && value.length() > 0) {
			return new StringBuffer()
					.append("<a href=\"mailto:")
					.append(encodeEntity ? StringUtils.encodeWithEntities(value) : value)
					.append("\">")
					.append(encodeEntity ? StringUtils.encodeWithEntities(value) : value)
					.append("</a>").toString();
		} else {
			return value;
		}
	}
}
