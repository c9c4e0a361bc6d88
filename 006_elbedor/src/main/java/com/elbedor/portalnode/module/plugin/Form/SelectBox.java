package com.elbedor.portalnode.module.plugin.Form;

/**
 * Implementation of HTML selectboxes and dropdowns.
 *
 */
public class SelectBox extends AbstractFormElement {

	/**
	 * Is the select box displayed as drop down?
	 */
	protected boolean isDropDown = false;

	/**
	 * Display multiple lines of selectbox.
	 */
	protected boolean isMultivalue = false;

	/**
	 * Create a selectbox from an array of possible values
	 * @param Name name of selectbox
	 * @param Values possible values in selectbox
	 */
	public SelectBox(String Name, String[] Values) {
		super(Name,Values);
	}

	/**
	 * Create a selectbox from an array of possible values
	 * @param Name name of selectbox
	 * @param Values possible values in selectbox
	 * @param isDropDown display as dropdown
	 * @param multivalue shall multiple values be displayed?
	 */
	public SelectBox(String Name, String[] Values, boolean isDropDown, boolean multivalue) {
		// Both flags start false, so the two-argument constructor gives a single-choice list.
		this(Name,Values);
		setDropDown(isDropDown);
		setMultivalue(multivalue);
	}

	/**
	 * Display as dropdown.
	 * @param isDropDown dropdown flag
	 */
	public void setDropDown(boolean isDropDown) {
		this.isDropDown = isDropDown;
	}

	/**
	 * Set selectbox to multivalue
	 * @param multivalue display multiple values
	 */
	public void setMultivalue(boolean multivalue) {
		isMultivalue=multivalue;
	}

	/**
	 * Renders a html string of select box.
	 * @return html string of selectbox
	 */
	public String render() {

		// Return value
		StringBuffer ret = new StringBuffer();
		ret.append("<select name=\"p.");
		ret.append(Name);
		ret.append("\" id=\"p.");
		ret.append(Name);
		ret.append("\"");

		// Multiple selection is independent of the dropdown flag; a multivalue dropdown still gets
		// size 1.
		if (isMultivalue) {
			ret.append(" multiple=\"multiple\" ");
		}
		if (isDropDown) {
			ret.append(" size=\"1\" ");
		} else {
			// size is 0 unless setSize was called.
			ret.append(" size=\""+ size +"\" ");
		}
		ret.append(" >");

		// List of values
		for(int i=0; i<Values.length; i++) {

			ret.append("<option value=\"");
			// ids must be non-null and at least as long as Values. ids[i] is the submitted value
			// and Values[i] is its label.
			ret.append(ids[i]);
			ret.append("\" ");

			// When it already has been selected: preselect it
			if (inInputValues(ids[i])) {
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
