package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The name of a container-specific parameter which may be used to activate some vendor-specific behavior.
 * 
 * The following elements are available:
 * - value
 * - name
 * 
 */
public interface ContainerRuntimeOptionType {
    /**
     * Gets the value of the value property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - java.lang.String
     * 
     */
    List getValue();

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
     * Gets the value of the name property.
     * 
     * It allows 
     * - null value.
     * 
     */
    NameType getName();

    /**
     * Sets the value of the name property.
     * 
     */
    void setName(NameType name);

    /**
     * Checks whether the name property is present.
     * 
     */
    boolean isSetName();

    /**
     * Removes the name property.
     * 
     */
    void unsetName();

}
