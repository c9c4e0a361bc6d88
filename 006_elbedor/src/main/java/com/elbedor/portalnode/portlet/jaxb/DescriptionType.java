package com.elbedor.portalnode.portlet.jaxb;

/**
 * The description element is used to provide text describing the parent element. It has an optional language attribute.
 * 
 * The following elements are available:
 * - value
 * - language
 * 
 */
public interface DescriptionType {
    /**
     * Gets the value of the value property.
     * 
     */
    String getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    void setValue(String value);

    /**
     * Checks whether the value property is present.
     * 
     */
    boolean isSetValue();

    /**
     * Removes the value property.
     * 
     */
    void unsetValue();

    /**
     * Gets the value of the lang property.
     * 
     */
    String getLang();

    /**
     * Sets the value of the lang property.
     * 
     */
    void setLang(String lang);

    /**
     * Checks whether the lang property is present.
     * 
     */
    boolean isSetLang();

    /**
     * Removes the lang property.
     * 
     */
    void unsetLang();

}
