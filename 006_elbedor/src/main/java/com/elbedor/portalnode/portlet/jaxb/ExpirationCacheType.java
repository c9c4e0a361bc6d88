package com.elbedor.portalnode.portlet.jaxb;

/**
 * The minimum time in seconds the content of this resource can be cached.
 * 
 * The following elements are available:
 * - value
 * 
 */
public interface ExpirationCacheType {
    /**
     * Gets the value of the value property.
     * 
     */
    int getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    void setValue(int value);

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
