package com.elbedor.portalnode.portlet.jaxb;

import javax.xml.namespace.QName;

/**
 * Reference to an event definition through qname, name and id. Both qname and name allow null, so
 * read them only after checking isSetQname or isSetName rather than assuming either one is filled.
 */
public interface EventDefinitionReferenceType {
    /**
     * Gets the value of the qname property.
     * 
     * It allows 
     * - null value.
     * 
     */
    QName getQname();

    /**
     * Sets the value of the qname property.
     * 
     */
    void setQname(QName qname);

    /**
     * Checks whether the qname property is present.
     * 
     */
    boolean isSetQname();

    /**
     * Removes the qname property.
     * 
     */
    void unsetQname();

    /**
     * Gets the value of the name property.
     * 
     * It allows 
     * - null value.
     * 
     */
    String getName();

    /**
     * Sets the value of the name property.
     * 
     */
    void setName(String name);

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
