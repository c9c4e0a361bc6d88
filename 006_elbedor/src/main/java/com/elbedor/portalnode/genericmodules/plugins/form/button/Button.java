package com.elbedor.portalnode.genericmodules.plugins.form.button;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import javax.portlet.PortletRequest;

/**
 * A button of a form: it is rendered with the form (or inside a ButtonComponent) and fires the event "onSubmit" to its
 * listeners when the form is submitted with it. The form asks every registered button with {@link #onSubmitCheck()}
 * whether it was pushed, and calls {@link #onProcessSubmit(PortletRequest)} on the pushed ones once all values of the
 * request are loaded.
 */
public interface Button extends FormElement {

	/**
	 * Name of the event fired to the listeners when the button was pushed
	 */
	public static final String EVENT_ON_SUBMIT = "onSubmit";

	/**
	 * Get the label of the button
	 * @return label
	 */
	public I18nString getLabel();

	/**
	 * Set the label of the button
	 * @param label label
	 */
	public void setLabel(I18nString label);

	/**
	 * Check whether the button was pushed with the current request (and the checks bound to it pass).
	 * @return true when the button was pushed, false if not
	 */
	public boolean onSubmitCheck();

	/**
	 * Process the submission of the button: fire the event "onSubmit" to the listeners.
	 * @param request the request that submitted the form
	 */
	public void onProcessSubmit(PortletRequest request);
}
