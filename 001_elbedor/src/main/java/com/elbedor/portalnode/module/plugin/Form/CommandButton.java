/*
 * Renders a submit or reset input, chosen by a flag that is set in the constructor or later
 * through setSubmitButton; Button is always given the single value "pressed".
 */
package com.elbedor.portalnode.module.plugin.Form;

public class CommandButton extends Button {
    protected boolean SubmitButton=true;

    public CommandButton(String Name,boolean isSubmit) {
        super(Name, "pressed");
        SubmitButton=isSubmit;
    }
    
    public boolean isSubmitButton() {
        return SubmitButton;
    }
    
    public void setSubmitButton(boolean isSubmit) {
        SubmitButton=isSubmit;
    }
    
    public String render() {
        String ret="";
        // True gives type submit and false gives type reset; in both cases name and id are p.
        // followed by the element name.
        if(isSubmitButton()) {
            ret="<input type=\"submit\" name =\"p." + getName()+ "\" "+ "id=\"p." + getName()+"\" value=\""+getDescription()+"\" />";
        } else {
            ret="<input type=\"reset\" name =\"p." + getName()+ "\" "+ "id=\"p." + getName()+"\" value=\""+getDescription()+"\" />";
        }
        return ret;
    }
}
