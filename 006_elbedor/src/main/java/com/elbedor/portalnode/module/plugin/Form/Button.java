package com.elbedor.portalnode.module.plugin.Form;

/**
 * A basic button
 *
 */
public class Button extends AbstractFormElement {

	/**
	 * Constructor
	 * @param Name Name of button
	 * @param Value Value of button
	 */
	public Button(String Name, String Value) {
		// The value goes into Values, but render takes the label from the description, which is
		// empty until setDescription is called.
		super(Name, new String[] {Value});
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.plugin.Form.AbstractFormElement#render()
	 */
	public String render() {
		return "<input type=\"button\" name =\"p." + getName() + "\" id=\"p." + getName() + "\" value=\"" + this.getDescription() + "\" />";
	}
}
