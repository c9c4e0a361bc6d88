/*
 * Renders one radio input, named with the "p." prefix, whose value is the first stored value.
 */
package com.elbedor.portalnode.module.plugin.Form;

public class RadioButton extends AbstractFormElement {
    public RadioButton(String Name,String Value) {
        super(Name,new String[]{Value});
    }

    public String render() {
        String ret="";
        String[] values=getValues();
        // With no values, an empty string is returned instead of an input.
        if(values.length > 0) {
        ret="<input type=\"radio\" name=\"p." + getName()+ "\" value=\""+ values[0] +"\" />";
        }
        return ret;
    }
}
