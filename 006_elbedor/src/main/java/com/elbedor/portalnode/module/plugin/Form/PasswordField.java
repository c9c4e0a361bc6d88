package com.elbedor.portalnode.module.plugin.Form;

/**
 * This class represents an input field that hides text with asterisks (*).
 */
public class PasswordField extends Textfield {

	/**
	 * The constructor.
	 * @param name the name of the input field
	 */
	public PasswordField(String name) {

		super(name, "");
	}

	/**
	 * Render html string of input field
	 * @return html string
	 */
	public String render() {

		// No value attribute is written, so entered text is never echoed into the page. The name
		// has no "p." prefix, unlike Textfield.
		return "<input type=\"password\" name=\"" + getName()
			+ "\" id=\"" + getName() + "\" size=" + multi_cols + " />";
	}
}
