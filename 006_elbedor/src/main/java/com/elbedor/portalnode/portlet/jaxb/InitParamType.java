package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The init-param element contains a name/value pair as an initialization param.
 * 
 * The following elements are available:
 * - value
 * - description
 * - name
 * 
 */
public interface InitParamType {
    /**
     * Gets the value of the value property.
     * 
     * It allows 
     * - null value.
     * 
     */
    ValueType getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    void setValue(ValueType value);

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
     * Gets the value of the description property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - com.elbedor.portalnode.portlet.jaxb.DescriptionType
     * 
     */
    List getDescription();

    /**
     * Checks whether the description property is present.
     * 
     */
    boolean isSetDescription();

    /**
     * Removes the description property.
     * 
     */
    void unsetDescription();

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

    /**
     * Gets the value of the id property.
     * 
     */
    String getId();

    /**
     * Sets the value of the id property.
     * 
     */
    void setId(String id);

    /**
     * Checks whether the id property is present.
     * 
     */
    boolean isSetId();

    /**
     * Removes the id property.
     * 
     */
    void unsetId();

}
