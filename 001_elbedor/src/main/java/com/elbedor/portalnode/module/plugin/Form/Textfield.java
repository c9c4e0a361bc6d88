package com.elbedor.portalnode.module.plugin.Form;

public class Textfield extends AbstractFormElement {
	protected int multi_rows=3;
	protected int multi_cols=25;
	protected boolean isMultiLine=false;

	public Textfield(String Name,String Value) {
		super(Name,new String[]{Value});
	}

	/**
	 * Define how many rows should be displayed when using a Multiline textfield
	 * @param rows
	 */
	public void setMultiLineRows(int rows) {
		multi_rows=rows;
	}

	/**
	 * Sets the maximum number of Columns when using a Multiline Textfield
	 */
	public void setMultiLineCols(int cols) {
		multi_cols=cols;
	}

	public String render() {
		String ret="";
		if(isMultiLine) {
			ret="<textarea name=\"p." + getName()+ "\" "+ "id=\"p." + getName()+"\" rows=\""+multi_rows+"\" cols=\""+multi_cols+"\">";
            if(InputValues != null) {
                
                // replace &<> with &amp; &lt; &gt;, & first
                ret=ret + InputValues[0].replaceAll("&","&amp;").replaceAll("<","&lt;").replaceAll(">","&gt;");
            }
            
			ret+="</textarea>";
		} else {
            if(InputValues != null) {
                // quote the value and replace " with &quot;
                ret="<input type=\"text\" name =\"p." + getName()+ "\" " + "id=\"" + getName()+"\" "+ "size=" +multi_cols+ " value=\"" + InputValues[0].replaceAll("\"","&quot;") + "\">";
            } else {    
                ret="<input type=\"text\" name =\"p." + getName()+ "\" " + "id=\"" + getName()+"\" "+ "size=" +multi_cols+ ">";
            }
		}			
		return ret;
	}

	public void setMultiLine(boolean multi) {
		isMultiLine=multi;
	}
}
