package com.elbedor.portalnode.module.plugin.Form;

/**
 * Command Button: Renders a submit or reset button.
 *
 */
public class CommandButton extends Button {

	/**
	 * If true the button behaves like a submit button, otherwise like a reset button
	 */
	protected boolean SubmitButton = true;

	/**
	 * Creates a CommandButton
	 * @param Name name of command button
	 * @param isSubmitButton set button to be submit button, otherwise it will be a reset button
	 */
	public CommandButton(String Name, boolean isSubmitButton) {
		// Every command button carries the value "pressed"; the visible label is the description.
		super(Name, "pressed");
		SubmitButton = isSubmitButton;
	}

	/**
	 * Get submit flag
	 * @return is submit button?
	 */
	public boolean isSubmitButton() {
		return SubmitButton;
	}

	/**
	 * Set submit flag
	 * @param isSubmitButton set button to be submit button, otherwise it will be a reset button
	 */
	public void setSubmitButton(boolean isSubmitButton) {
		SubmitButton = isSubmitButton;
	}

   /**
	* Render html string
	* @return html command button
	*/
   public String render() {
		String ret = "";

		// Both branches emit the same attributes and differ only in the input type, which decides
		// whether the browser submits or clears the form.
		if (this.isSubmitButton()) {
			ret = "<input type=\"submit\" name =\"p." + getName() + "\" id=\"p." + getName() + "\" value=\"" + this.getDescription() + "\" />";
		} else {
			ret = "<input type=\"reset\" name =\"p." + getName() + "\" id=\"p." + getName() + "\" value=\"" + this.getDescription() + "\" />";
		}

		return ret;
   }
}
