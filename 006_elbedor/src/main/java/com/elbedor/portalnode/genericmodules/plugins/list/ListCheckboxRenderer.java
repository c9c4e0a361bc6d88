package com.elbedor.portalnode.genericmodules.plugins.list;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;

/**
 * renders a checkbox for a column in the selected list
 * Note that you have to specify customColumnname, if you have multiple
 * render-fields in your form.
 */
public class ListCheckboxRenderer implements ListRenderer {
	private String defaultValue = null;
    
    private String customColumnname = null;
	/**
	 * set a value that is used instead of the row's value to decide
	 * whether the checkbox is checked
	 * @param pDefaultValue
	 */
	public void setDefaultValue(String pDefaultValue) {
		defaultValue = pDefaultValue;
	}
    
    
    /**
     * set the columnname to a custom value, if you have multiple fields
     * in your form. With this columnname, you can identify in your
     * rendered values from your input fields.
     * @param pCustomColumnname
     */
    public void setCustomColumnname(String pCustomColumnname) {
        customColumnname = pCustomColumnname;
    }

	/**
	 * {@inheritDoc}
	 * @see com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer#render(com.elbedor.api.lib.datasource.DatasourceRow, java.lang.String, java.lang.String)
	 */
	public String render(DatasourceRow row, String columnName, String value) {
        
        String displayedColumnName;
        
        if(customColumnname != null) {
            displayedColumnName = customColumnname;
        } else {
            displayedColumnName =  columnName;
        }
        
		String checked;
		if (defaultValue != null) {
			checked = ObjectTransformer.getBoolean(defaultValue, false) ? "checked" : "";
		} else {
			checked = ObjectTransformer.getBoolean(value, false) ? "checked" : "";
		}

		String id;
		if (row.getString("id") != null && row.getString("id").length() > 0) {
			id = row.getString("id");
		} else {
			id = row.getString("contentid");
		}
        
		return "<input type=checkbox name=\"p." + encodeAttribute(displayedColumnName) + "\" value=\"" + encodeAttribute(id) + "\"" + checked + ">";
	}

	/**
	 * encode a value for use inside a quoted HTML attribute
	 * @param value value to encode, may be null
	 * @return encoded value
	 */
	private static String encodeAttribute(String value) {
		return value != null ? StringUtils.encodeWithEntities(value) : null;
	}

}
