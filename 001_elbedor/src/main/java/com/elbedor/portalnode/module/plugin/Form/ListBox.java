/*
 * Renders an HTML select that lists every value as an option and marks as selected those matching
 * a submitted input value. In dropdown mode the list is size 1 and single choice; otherwise its
 * size is the rows count, 3 unless changed, and multiple selection is allowed.
 */
package com.elbedor.portalnode.module.plugin.Form;

public class ListBox extends AbstractFormElement {
	protected int rows=3;

	protected boolean dropdown=false;

	public ListBox(String Name,String[] Values) {
		super(Name, Values);
	}
	
    /**
     * Sets the rows to be shown in the select Element
     * Default is 3 rows
     * 
     * @param rows
     */
    public void setRows(int rows) {
        this.rows=rows;
    }
    
    public String render() {
        // Example: with rows set to 5 and dropdown off, the tag opens with size="5" multiple; with
        // dropdown on, it opens with size="1" and no multiple.
        int size=1;
        if(!isDropDown()) {
            size=rows;
        }
        StringBuffer ret = new StringBuffer("<select name =\"p." + getName()+ "\" "+ "id=\"p." + getName()+"\" size=\""+size);
        if(!isDropDown()) {
            ret.append("\" multiple >");
        } else {
            ret.append("\" >");
        }
        String[] Values=getValues();
        for(int i=0; i< Values.length; i++) {
            ret.append("<option");
            // Options carry no value attribute, so the browser submits the option text, which is
            // why matching compares submitted values against the displayed value.
            if(wasSelected(Values[i])) {
                ret.append(" selected ");
            }
            ret.append(">");
            ret.append(Values[i]);
            ret.append("</option>");
        }
        ret.append("</select>");
        return ret.toString();
    }
    
    public void setDropDown(boolean isDropDown) {
    	this.dropdown=isDropDown;
    }
    
    public boolean isDropDown() {
        return dropdown;
    }
    
    /**
     * Linear scan of InputValues; a null array, as when nothing was submitted, selects nothing.
     */
    private boolean wasSelected(String value) {
        boolean wasSelected=false;
        if(InputValues!=null) {
            for(int i=0; i< InputValues.length; i++) {
                if(InputValues[i].equals(value)) {
                    wasSelected=true;
                }
            }
        }
        return wasSelected;
    }
}
