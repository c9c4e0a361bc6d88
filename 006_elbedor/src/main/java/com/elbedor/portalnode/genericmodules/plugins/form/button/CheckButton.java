package com.elbedor.portalnode.genericmodules.plugins.form.button;

import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

/**
 * A button that counts as pushed only when the given component has no errors.
 */
public class CheckButton extends DefaultButton {

	/**
	 * Create a button checking the given component
	 * @param label label (i18n key)
	 * @param errorComponent component to check for errors
	 */
	public CheckButton(String label, FormComponent errorComponent) {
		super(label);
		setErrorComponent(errorComponent);
	}
}
