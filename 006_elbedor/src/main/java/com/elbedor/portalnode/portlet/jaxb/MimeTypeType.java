package com.elbedor.portalnode.portlet.jaxb;

/**
 * MIME type, such as text/html, image/gif
 * 
 * The following elements are available:
 * - value
 * 
 */
public interface MimeTypeType {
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
