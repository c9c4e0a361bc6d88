package com.elbedor.portalnode.genericmodules.plugins.form.settings;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

/**
 * Interface for classes that are able to get boolean values from different type of formelements in a
 * standardized way. This way, the values of the form element doesn't have to be checked until it is used.
 * 
 * 
 */
public interface FormBoolSettings {

    /** Instance with constant value TRUE */
    public final static FormBoolSettings TRUE = new FormBoolSettings() {
        public boolean getBoolValue(FormElement formElement) {
            return true;
        }
    };

    /** Instance with constant value FALSE */
    public final static FormBoolSettings FALSE = new FormBoolSettings() {
        public boolean getBoolValue(FormElement formElement) {
            return false;
        }
    };

    /**
     * Get the value from a form element in a standardized way
     * 
     * @param formElement
     *            FormElement to check
     * @return the boolean value
     */
    public boolean getBoolValue(FormElement formElement);

}
