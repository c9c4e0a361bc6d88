package com.elbedor.portalnode.module.plugin.Form;

/**
 * Renders a radio button.
 *
 */
public class RadioButton extends AbstractFormElement {

	/**
	 * Constructor of radio button.
	 * @param Name name of radio button
	 * @param Value value of radio button
	 */
	public RadioButton(String Name, String Value) {
		super(Name, new String[] {Value});
	}

	/**
	 * Render of radio button.
	 * @return html string of radio button
	 */
	public String render() {
		String ret = "";
		String[] values = getValues();

		// Nothing is rendered when the value list is empty.
		if (values.length > 0) {
			ret = "<input type=\"radio\" name=\"p."+ getName() +"\" value=\""+ values[0] +"\" />";
		}
		return ret;
	}
}
