package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

/**
 * This renderer will render the value as HTML. It will use 
 * {@link StringUtils#simpleStripHTML(String)} to strip tags for HTML inputs
 * @see ListRenderer
 */
public class ListHTMLRenderer implements ListRenderer {

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
		String htmlOutput = "";

		if (value != null) {
			htmlOutput = StringUtils.simpleStripHTML(value);
			htmlOutput = htmlOutput.replaceAll("\\r\\n", "<br />");
			htmlOutput = htmlOutput.replaceAll("\\r", "<br />");
			htmlOutput = htmlOutput.replaceAll("\\n", "<br />");
		}

		return htmlOutput;
	}

}
