package com.elbedor.portalnode.module.plugin.Form;

/**
 * Implementation of HTML Listboxes and Dropdowns
 *
 */
public class ListBox extends AbstractFormElement {

	/**
	 * Visible rows in list form; a dropdown always renders with size 1.
	 */
	protected int rows = 3;

	protected boolean dropdown = false;

	/**
	 * Create a listbox from an array of possible values
	 * @param Name name of listbox
	 * @param Values possible values in listbox
	 */
	public ListBox(String Name, String[] Values) {
		super(Name,Values);
	}

	/**
	 * Set the number of rows displayed by the listbox
	 * @param rows number of rows displayed by the listbox
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * Create html string of listbox
	 * @return html string of listbox
	 */
	public String render() {
		int		size = 1;

		// Only the list form gets the multiple attribute; a dropdown allows a single choice.
		if (! isDropDown()) {
			size = rows;
		}

		StringBuffer 	ret = new StringBuffer("<select name =\"p.");

		ret.append( getName() );
		ret.append("\" id=\"p.");
		ret.append( getName() );
		ret.append("\" size=\"" );
		ret.append(size);

		if (! isDropDown()) {
			ret.append("\" multiple >");
		} else {
			ret.append("\" >");
		}
		// List of values
		String []Values = getValues();
		// This loop produces a field for each possible value
		for(int i=0;i<Values.length;i++) {
			// Options carry no value attribute, so the browser submits the option text, and
			// wasSelected compares the input against that text.
			ret.append("<option");
			// When it already has been selected: preselect it
			if( wasSelected( Values[i] )) {
				ret.append(" selected ");
			}
			ret.append(">");
			ret.append(Values[i]);
			ret.append("</option>");
		}
		ret.append("</select>");

		return ret.toString();
	}

	/**
	 * Change field to dropdown
	 * @param isDropDown shall we display this field as an dropdown?
	 */
	public void setDropDown(boolean isDropDown) {
		this.dropdown = isDropDown;
	}

	/**
	 * Is this field a dropdown?
	 * @return dropdown flag
	 */
	public boolean isDropDown() {
		return this.dropdown;
	}

	/**
	 * Check if a particular value was selected
	 * @param value Value to compare
	 * @return was this value selected?
	 */
	private boolean wasSelected( String value) {
		// Unlike inInputValues, this scans every entry. Input entries must be non-null.
		boolean wasSelected = false;
		if (InputValues != null) {
			for (int i=0;i < InputValues.length;i++) {
				if (InputValues[i].equals(value)) {
					wasSelected=true;
				}
			}
		}
		return wasSelected;
	}
}
