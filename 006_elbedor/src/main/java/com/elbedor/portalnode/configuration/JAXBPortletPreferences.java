package com.elbedor.portalnode.configuration;

import javax.xml.bind.Element;

/**
 * Content interface for portlet preferences. It holds a single modifier, not an array, so setting
 * a new one replaces the old.
 */
public interface JAXBPortletPreferences {
    
    /** interface for the preferences modifier element, implemented by {JAXBPreferencesModifierImpl}. */
    public static interface JAXBPreferencesModifier extends Element {
    
        /** getter for attribute value. */
        String getValue();

        /** setter for attribute value. */
        void setValue(String value);

        /** returns true if attribute value was set, otherwise false. */
        boolean isSetValue();

        /** unsets attribute value. */
        void unsetValue();

    }

    /** getter for property preferencesModifier. */
    JAXBPreferencesModifier getPreferencesModifier();

    /** setter for property preferencesModifier. */
    void setPreferencesModifier(JAXBPreferencesModifier value);

    /** returns true if property preferencesModifier was set, otherwise false. */
    boolean isSetPreferencesModifier();

    /** unsets property preferencesModifier. */
    void unsetPreferencesModifier();

}
