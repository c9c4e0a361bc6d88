/*
 * Renders an HTML checkbox whose checked state starts from the constructor flag and is replaced on
 * each setInputValues call, so render shows the last submitted state.
 */
package com.elbedor.portalnode.module.plugin.Form;

import com.elbedor.api.lib.etc.ObjectTransformer;

public class Checkbox extends AbstractFormElement {
    boolean isChecked=false;
    public Checkbox(String Name,boolean checked) {
        super(Name,new String[0]);
        isChecked=checked;
    }
    public String render() {
      
        String chkStr="";
        if(isChecked) {
            chkStr="checked=\"checked\"";
        }
        return "<input type=\"checkbox\" name =\"p." + getName()+"\" id=\""+getName()+"\" "+chkStr+" value=\"1\" />";
    }
    
    public boolean isChecked() {
        return isChecked;
    }
    
    public void setValues(String[] Value) {
        super.setValues(Value);
    }
    
    /**
     * The superclass result is discarded. A null or empty array means unchecked, since browsers
     * send nothing for an unchecked box; otherwise the first value is read as a boolean,
     * defaulting to false.
     */
    public boolean setInputValues(String[] Value) {
        boolean ret=super.setInputValues(Value);
        
        // Form has been submitted
        if(Value!=null && Value.length > 0) {
            ret=ObjectTransformer.getBoolean(Value[0],false);
            isChecked=ret;
        } else {
            ret=false;
            isChecked=false;
        }
        return ret;
    }
}
