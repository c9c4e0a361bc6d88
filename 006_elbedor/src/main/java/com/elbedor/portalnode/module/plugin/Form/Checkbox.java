package com.elbedor.portalnode.module.plugin.Form;

import com.elbedor.api.lib.etc.ObjectTransformer;

/**
 * Implementation of HTML Checkbox
 *
 */
public class Checkbox extends AbstractFormElement {

	/**
	 * Is the element checked?
	 */
	boolean	isChecked = false;

	/**
	 * Creates a checkbox
	 * @param Name name of checked element
	 * @param checked is checked default?
	 */
	public Checkbox(String Name, boolean checked) {
		// A checkbox holds no values; its state lives only in isChecked.
		super(Name, new String[] {});
		isChecked = checked;
	}

	/**
	 * Create the html string
	 * @return html checkbox
	 */
	public String render() {
		String	chkStr = "";
		// Mark the field as checked if needed
		if(isChecked) chkStr = "checked=\"checked\"";
		return "<input type=\"checkbox\" name =\"p." + getName() + "\" id=\"" + getName() + "\" " + chkStr + " value=\"1\" />";
	}

	/**
	 * Get checked status of checkbox
	 * @return checkbox is checked
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Set values
	 */
	public void setValues(String[] Value) {
		super.setValues( Value );

	}

   /**
	* Set the input values; the first value decides whether the checkbox is checked
	* @return true if checked
	*/
   public boolean setInputValues(String[] Value) {
		// The base call stores the input and sets the valid flag. Its result is replaced by
		// the checked state.
		boolean retValue = super.setInputValues(Value);
		// Null or empty input (no value sent for an unchecked box) clears the checked state.
		if ( Value != null && Value.length > 0 ) {
			// Only the first value counts, read with false as the fallback.
			retValue = ObjectTransformer.getBoolean(Value[0], false);
			isChecked = retValue;
		} else {
			retValue = false;
			isChecked = false;
		}
		return retValue;
   }

}
