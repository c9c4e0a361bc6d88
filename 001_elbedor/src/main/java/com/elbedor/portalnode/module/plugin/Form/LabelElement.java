/*
 * Renders a static text label as the first of its values, inserted as is, or as an empty string
 * when there are no values.
 */
package com.elbedor.portalnode.module.plugin.Form;

/**
 * A static Text Label.
 */
public class LabelElement extends AbstractFormElement {

    public LabelElement(String Name) {
        super(Name, new String[0]);
    }

    public String render() {
        String[] values = getValues();
        if (values.length > 0) {
            return values[0];
        } else {
            return "";
        }
    }
}
