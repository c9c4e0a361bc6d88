package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;

/**
 * This interface has to be implemented by a ListRenderer
 * A ListRenderer is used in the GenericList-module to provide rendered values
 * of a given row.
 * Example:
 * Lets say, you want to display an edit-link in every row of your list, so that
 * every row links to the form, where you can edit the full entity of the row.
 * Every linked aufter editing, should jump back to the list again.
 * For this purpose, you can provide in the module-definition the
 * FQClass of your implemenation of this interface in some columns.
 * When the module is rendered finally, these columns will have the value of the
 * render-method called.
 * A very simple example would be:
 * render (DatasourceRow row, String column, String value) {
 *     return row.getString(column);
 * }
 * In this render-method you have all information available about the row, the
 * row's column, the columnvalue and you can even access the http-request or
 * whatever you like.
 * The implementation should not take long, since in big lists it will e called
 * for every column in every row.
 */
public interface ListRenderer {
	
	public String render(DatasourceRow row, String columnName, String value);
}
