/*
 * Renders an HTML select whose options show the entries of Values and submit the entry at the same
 * index of ids, preselecting those that inInputValues accepts. The four-argument constructor sets
 * dropdown and multivalue modes through the setters; both default to false.
 */
package com.elbedor.portalnode.module.plugin.Form;

public class SelectBox extends AbstractFormElement {
	protected boolean isDropDown=false;
    protected boolean isMultivalue=false;
    
	public SelectBox(String Name,String[] Values) {
        super(Name, Values);
	}
    
    public SelectBox(String Name,String[] Values,boolean isDropDown,boolean multivalue) {
        this(Name,Values);
        setDropDown(isDropDown);
        setMultivalue(multivalue);
    }

	public void setDropDown(boolean isDropDown) {
		this.isDropDown=isDropDown;
	}
    
    public void setMultivalue(boolean isMultivalue) {
        this.isMultivalue=isMultivalue;
    }

	public String render() {
		StringBuffer ret=new StringBuffer();
		ret.append("<select name=\"p.");
		ret.append(Name);
		ret.append("\" id=\"p.");
		ret.append(Name);
		ret.append("\"");
		
        if(isMultivalue) {
            ret.append(" multiple=\"multiple\" ");
        }
        // Dropdown forces size 1; otherwise the size field is used. Multivalue is set
        // independently, so a dropdown can still carry multiple.
        if(isDropDown) {
            ret.append(" size=\"1\" ");
        } else {
            ret.append(" size=\""+this.size+"\" ");
        }
		
        ret.append(" >");
        
		for(int i=0; i< Values.length; i++) {
			ret.append("<option value=\"");
			ret.append(ids[i]);
            ret.append("\" ");
            // Selection is matched by the option's id, not by its displayed text.
            if(inInputValues(ids[i])) {
                ret.append(" selected=\"selected\" ");
            }
			ret.append(">");
			ret.append(Values[i]);
			ret.append("</option>");
		}
		ret.append("</select>");
		return ret.toString();
	}
}
