/*
 * Renders a list cell as an anchor whose onclick adds two URL-encoded parameters to a named form's
 * action and then submits that form. The first parameter is "p." plus buttonName set to
 * buttonValue, and the second is "p." plus idName set to the row's idColumn value. The link text
 * is constantValue when one is given, otherwise the cell value, and it is entity-encoded only when
 * encodeEntity is set. Each constructor chains to the six-argument one, which stores the fields,
 * and the boolean variants then set encodeEntity.
 */
package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * ListLinkRenderer renders an simple portlet call link in list
 */
public class ListLinkRenderer implements ListRenderer {
	String formName;

	String buttonName;

	String buttonValue;

	String idName;

	String idColumn;
	
	/**
	 * When non-null, this is the link text for every row, and it lets a row render even when its
	 * cell value is null.
	 */
	String constantValue = null;
	
	boolean encodeEntity = false;

	public ListLinkRenderer(String formName, String buttonName,
			String buttonValue, String idName, String idColumn) {
		this(formName, buttonName, buttonValue, idName, idColumn, null);
	}
	
	public ListLinkRenderer(String formName, String buttonName,
			String buttonValue, String idName, String idColumn, String constantValue) {
		this.formName = formName;
		this.buttonName = buttonName;
		this.buttonValue = buttonValue;
		this.idName = idName;
		this.idColumn = idColumn;
		this.constantValue = constantValue;
	}
	
	public ListLinkRenderer(String formName, String buttonName,
			String buttonValue, String idName, String idColumn, boolean encodeEntity) {
		// Passes null as constantValue, so the cell value becomes the link text.
		this(formName, buttonName, buttonValue, idName, idColumn, null);
		this.encodeEntity = encodeEntity;
	}

	public ListLinkRenderer(String formName, String buttonName,
			String buttonValue, String idName, String idColumn, String constantValue, boolean encodeEntity) {
		this(formName, buttonName, buttonValue, idName, idColumn, constantValue);
		this.encodeEntity = encodeEntity;
	}


	public String render(DatasourceRow row, String columnName, String value) {
		// With neither a cell value nor a constant, there is no text to show.
		if (value == null && constantValue == null)
			return "";
		String javascript = "";

		// TODO get encoding from the portal

		try {
			// For example, formName "f", buttonName "edit", buttonValue "go", idName "id" and a
			// row id of "7" give "document.f.action += '&p.edit=go&p.id=7';".
			javascript = new StringBuffer()
					.append("document.")
					.append(formName)
					.append(".action += '&p.")
					.append(buttonName)
					.append("=")
					.append(StringUtils.encodeURL(buttonValue, "UTF-8"))
					.append("&p.")
					.append(idName)
					.append("=")
					.append(StringUtils.encodeURL(row.getString(idColumn), "UTF-8"))
					.append("';").toString();
		} catch (UnsupportedEncodingException e1) {
			// If encoding fails, the script stays empty, so the link submits the form without the
			// added parameters.
			e1.printStackTrace();
		}
		// The submit call comes after the action is extended, so the parameters are sent with it.
		javascript = new StringBuffer().append(javascript).append("document.")
				.append(formName).append(".submit();").toString();

		return new StringBuffer().append("<a href=\"#\" onclick=\"").append(
				javascript).append("\">").append(encodeEntity?StringUtils.encodeWithEntities((constantValue != null) ? constantValue : value):((constantValue != null) ? constantValue : value)).append("</a>").toString();
	}
}
