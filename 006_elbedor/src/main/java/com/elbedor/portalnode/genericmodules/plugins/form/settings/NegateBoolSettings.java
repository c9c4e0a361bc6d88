package com.elbedor.portalnode.genericmodules.plugins.form.settings;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

/**
 * Decorator class that negates the result of another FormBoolSettings object.
 * 
 * 
 */
public class NegateBoolSettings implements FormBoolSettings {

    private FormBoolSettings formBoolSettings;

    /**
     * Create a decorator for some object of FormBoolSettings.
     * 
     * @param formBoolSettings
     *            The decorated object
     */
    public NegateBoolSettings(FormBoolSettings formBoolSettings) {
        this.formBoolSettings = formBoolSettings;
    }

    /**
     * <p>
     * Gets the value of the decorated object and returns the inverted result.<br />
     * </p>
     */
    public boolean getBoolValue(FormElement formElement) {
        return !formBoolSettings.getBoolValue(formElement);
    }

}
