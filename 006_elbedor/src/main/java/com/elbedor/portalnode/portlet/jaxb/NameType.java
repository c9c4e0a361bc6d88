package com.elbedor.portalnode.portlet.jaxb;

/**
 * The name element contains the name of the parent element.
 * 
 * The following elements are available:
 * - value
 * 
 */
public interface NameType {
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

}
