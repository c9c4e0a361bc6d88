package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.lib.etc.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * This ListRenderer will render entities into links. It may be configured to
 * put a constant value into the link (e.g. to render the "edit" link for a row,
 * for each row the link will show the string "edit, but the form action will
 * refer to the id columns.)
 * @see ListRenderer
 */
public class ListLinkRenderer implements ListRenderer {

	String formName;
	String buttonName;
	String buttonValue;
	String idName;
	String idColumn;
	/**
	 * may be null to indicate that the value to render should be used as link
	 * label
	 */
	String constantValue = null;
	
	boolean encodeEntity = false;

	/**
	 * Create a new Link Renderer (renders the rows value as link label)
	 * 
	 * @param formName
	 *            name of the form used by the generic list
	 * @param buttonName
	 *            parameter name for submitting the button
	 * @param buttonValue
	 *            parameter value for submitting the button (will be appended to
	 *            the field named idName upon clicking the link)
	 * @param idName
	 *            parameter name for submitting the id
	 * @param idColumn
	 *            result column name which contains the id of the rows
	 */
	public ListLinkRenderer(String formName, String buttonName, String buttonValue, String idName, String idColumn) {
		this(formName, buttonName, buttonValue, idName, idColumn, null);
	}

	/**
	 * Create a new Link Renderer
	 * 
	 * @param formName
	 *            name of the form used by the generic list
	 * @param buttonName
	 *            parameter name for submitting the button
	 * @param buttonValue
	 *            parameter value for submitting the button (will be appended to
	 *            the field named idName upon clicking the link)
	 * @param idName
	 *            parameter name for submitting the id
	 * @param idColumn
	 *            result column name which contains the id of the rows
	 * @param constantValue
	 *            A constantValue to render instead of the value of the row (may
	 *            be null to indicate that the value is used for the link label)
	 */
	public ListLinkRenderer(String formName, String buttonName, String buttonValue, String idName, String idColumn, String constantValue) {
		this.formName = formName;
		this.buttonName = buttonName;
		this.buttonValue = buttonValue;
		this.idName = idName;
		this.idColumn = idColumn;
		this.constantValue = constantValue;
	}

	/**
	 * Create a new Link Renderer (renders the rows value as link label)
	 * 
	 * @param formName
	 *            name of the form used by the generic list
	 * @param buttonName
	 *            parameter name for submitting the button
	 * @param buttonValue
	 *            parameter value for submitting the button (will be appended to
	 *            the field named idName upon clicking the link)
	 * @param idName
	 *            parameter name for submitting the id
	 * @param idColumn
	 *            result column name which contains the id of the rows
	 * @param encodeEntity
	 * 			  If set, content output will be entity encoded
	 */
	public ListLinkRenderer(String formName, String buttonName, String buttonValue, String idName, String idColumn, boolean encodeEntity) {
		this(formName, buttonName, buttonValue, idName, idColumn, null);
		this.encodeEntity = encodeEntity;
	}

	/**
	 * Create a new Link Renderer
	 * 
	 * @param formName
	 *            name of the form used by the generic list
	 * @param buttonName
	 *            parameter name for submitting the button
	 * @param buttonValue
	 *            parameter value for submitting the button (will be appended to
	 *            the field named idName upon clicking the link)
	 * @param idName
	 *            parameter name for submitting the id
	 * @param idColumn
	 *            result column name which contains the id of the rows
	 * @param constantValue
	 *            A constantValue to render instead of the value of the row (may
	 *            be null to indicate that the value is used for the link label)
	 * @param encodeEntity
	 * 			  If set, content output will be entity encoded
	 */
	public ListLinkRenderer(String formName, String buttonName, String buttonValue, String idName, String idColumn, String constantValue, boolean encodeEntity) {
		this(formName, buttonName, buttonValue, idName, idColumn, constantValue);
		this.encodeEntity = encodeEntity;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
		if (value == null && constantValue == null) {
			return "";
		}
		String javascript = "";

		try {
			javascript = "document." + formName + ".action += '&p." + buttonName + "=" + StringUtils.encodeURL(buttonValue, "UTF-8") + "&p." + idName + "=" + StringUtils.encodeURL(row.getString(idColumn), "UTF-8") + "';";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		javascript += "document." + formName + ".submit();";
		return "<a href=\"#\" onclick=\"" + javascript + "\">" + (encodeEntity ? StringUtils.encodeWithEntities(constantValue != null?constantValue:value) : constantValue != null?constantValue:value) + "</a>";
	}
}
