package com.elbedor.portalnode.expressionparser;

/**
 * Java content class for a function entry.
 */
public interface JAXBfunctionType {


    /**
     * Gets the value of the className property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getClassName();

    /**
     * Sets the value of the className property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setClassName(String value);

    /**
     * Checks whether the className property is present.
     * 
     * @return
     *     true if the className property contains a value.
     */
    boolean isSetClassName();

    /**
     * Unsets the value of the className property.
     * 
     */
    void unsetClassName();

}
