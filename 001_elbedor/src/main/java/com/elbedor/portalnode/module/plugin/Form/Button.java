package com.elbedor.portalnode.module.plugin.Form;

/**
 * Plain button element. Special buttons (e.g. CommandButton) are derived
 * from this class.
 */
public class Button extends AbstractFormElement{
public Button(String Name,String Value) {
        super(Name,new String[]{Value});
    }

    public String render() {
        return "<input type=\"button\" name =\"p." + getName()+ "\" "+ "id=\"p." + getName()+"\" value=\""+getDescription()+"\" />";
    }
}
