package com.elbedor.portalnode.genericmodules.plugins.form.settings;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

/**
 * Object that extracts a boolean setting from a formelement. The getBoolValue method returns a boolean value
 * that is already extracted from form element, but two boolvalues are combined, giving the possibilty to build
 * a combined expression.
 * 
 */
public class CombinedBoolSettings implements FormBoolSettings {

    private FormBoolSettings leftPart;

    private FormBoolSettings rightPart;

    private int combinationType;

    /** AND combination type */
    public final static int AND = 1;

    /** OR combination type */
    public final static int OR = 2;

    /**
     * Create a new instance that combines two other FormBoolSettings instances to a combined expression. The
     * types left and right are just for better recognition of the structure of the combined expression, it is
     * not important in which position they are used (except for further complex combined expressions).
     * 
     * @param leftPart
     *            First expression (the left part of the combined expression)
     * @param combinationType
     *            combination type, one of the constants.
     * @param rightPart
     *            Second expression (the right part of the combined expression)
     */
    public CombinedBoolSettings(FormBoolSettings leftPart, int combinationType, FormBoolSettings rightPart) {
        this.leftPart = leftPart;
        this.rightPart = rightPart;
        this.combinationType = combinationType;
    }

    /**
     * Get the result of combining the two expressions inside this object. Unknown combination types are
     * treated as AND.
     */
    public boolean getBoolValue(FormElement formElement) {
        switch (combinationType) {
        case AND:
            return leftPart.getBoolValue(formElement) && rightPart.getBoolValue(formElement);
        case OR:
            return leftPart.getBoolValue(formElement) || rightPart.getBoolValue(formElement);
        default:
            return leftPart.getBoolValue(formElement) && rightPart.getBoolValue(formElement);
        }
    }

}
