package com.elbedor.portalnode.module.plugin.Form;

/**
 * A text input field with a single or multiple lines.
 *
 */
public class Textfield extends AbstractFormElement  {

	/**
	 * Default row size.
	 */
	protected int multi_rows=3;

	/**
	 * Default column size.
	 */
	protected int multi_cols=25;

	/**
	 * Is this a multiline input field?
	 */
	protected boolean isMultiLine=false;

	/**
	 * The constructor.
	 * @param Name name of input field
	 * @param Value value of input field
	 */
	public Textfield(String Name, String Value) {
		super(Name, new String[] {Value});
	}

	/**
	 * Sets the number of rows of the input field.
	 * @param rows number of rows
	 */
	public void setMultiLineRows(int rows) {
		multi_rows=rows;
	}

	/**
	 * Sets the number of columns of the input field.
	 * @param cols number of columns
	 */
	public void setMultiLineCols(int cols) {
		multi_cols=cols;
	}

	/**
	 * Render html string of input field
	 * @return html string
	 */
	public String render() {
		String ret = "";

		if (isMultiLine) {
			ret = "<textarea name=\"p."+ getName() +"\" id=\"p."+ getName() +"\" rows=\""+multi_rows+"\" cols=\""+multi_cols+"\">";
			if (InputValues != null) {
				// Only the first input value is shown, so a non-null input array must hold at
				// least one entry. Here &, < and > are escaped, & first.
				ret += InputValues[0].replaceAll("&","&amp;").replaceAll("<","&lt;").replaceAll(">","&gt;");
			}
			ret += "</textarea>";
		} else {
			// & is replaced first; otherwise the & inside &quot; would be escaped again, turning a
			// " into &amp;quot;.
			if (InputValues != null) {
				// quote the attribute value and escape it as html
				ret = "<input type=\"text\" name =\"p."+getName()+"\" id=\"" + getName() + "\" size="+ multi_cols +" value=\""+ InputValues[0].replaceAll("&","&amp;").replaceAll("\"","&quot;").replaceAll("<","&lt;").replaceAll(">","&gt;")+"\">";
			} else {
				ret = "<input type=\"text\" name =\"p."+getName()+"\" id=\"" + getName() + "\" size="+ multi_cols +">";
			}
		}
		return ret;
	}

	/**
	 * Is this field a text area which can contain several lines?
	 * @param multi true if text area
	 */
	public void setMultiLine(boolean multi) {
		this.isMultiLine = multi;
	}
}
