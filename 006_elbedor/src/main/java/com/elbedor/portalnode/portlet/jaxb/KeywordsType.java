package com.elbedor.portalnode.portlet.jaxb;

/**
 * The keywords element contains keywords that are defined for this resource.
 * 
 * The following elements are available:
 * - value
 * 
 */
public interface KeywordsType {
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
