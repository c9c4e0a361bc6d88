/*
 * Renders a list cell as an HTML checkbox input whose name is "p." plus the column name, or plus a
 * configured replacement. The value is the row's "id", or its "contentid" when "id" is missing or
 * empty, entity-encoded. The checked state comes from a fixed default when one is set, otherwise
 * from the cell value.
 */
package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;

/**
 * this class renders in the list a checkbox
 */
public class ListCheckboxRenderer implements ListRenderer {
	
	/**
	 * When set, this decides the checked state for every row, so the cell value is ignored.
	 */
	private String defaultValue = null;
	/**
	 * Replaces the column name in the input's name, so the field posts as "p." plus this value.
	 */
	private String customColumnname = null;
	public void setDefaultValue(String pDefaultValue) {
		defaultValue = pDefaultValue;
	}
	public void setCustomColumnname(String pCustomColumnname) {
		customColumnname = pCustomColumnname;
	}
	public String render(DatasourceRow row, String columnName, String value) {
		String displayedColumnName = null;
		if (customColumnname != null) {
			displayedColumnName = customColumnname;
		} else {
			displayedColumnName = columnName;
		}
		String checked = null;
		
		if (defaultValue != null) {
			// For example, a defaultValue of "true" checks every row, while a value that
			// getBoolean cannot read falls back to false.
			checked = ObjectTransformer.getBoolean(defaultValue, false) ? "checked" : "";
		} else {
			checked = ObjectTransformer.getBoolean(value, false) ? "checked" : "";
		}
		
		String id = null;

		// first, try "id". if not, try contentid
		if (row.getString("id") != null && row.getString("id").length() > 0) {
			id = row.getString("id");
		} else {
			id = row.getString("contentid");
		}
		if (id != null) {
			// The id is entity-encoded because it is placed inside a quoted HTML attribute.
			id = StringUtils.encodeWithEntities(id);
		}

		return new StringBuffer().append("<input type=checkbox name=\"p.")
				.append(displayedColumnName).append("\" value=\"").append(id).append("\"").append(checked).append(">")
				.toString();
	}
}
