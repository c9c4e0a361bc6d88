package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * The event-definition element contains the definition of a processing event that can be either produced or consumed by the portlet application.
 * 
 * The following elements are available:
 * - description
 * - qname
 * - value-type
 * - name
 * - alias
 * 
 */
public interface EventDefinitionType {
    /**
     * Gets the value of the description property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - com.elbedor.portalnode.portlet.jaxb.DescriptionType *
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
     * Gets the value of the qname property.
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
     * Gets the value of the valueType property.
     * 
     */
    String getValueType();

    /**
     * Sets the value of the valueType property.
     * 
     */
    void setValueType(String valueType);

    /**
     * Checks whether the valueType property is present.
     * 
     */
    boolean isSetValueType();

    /**
     * Removes the valueType property.
     * 
     */
    void unsetValueType();

    /**
     * Gets the value of the name property.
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
     * Gets the value of the alias property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the alias property.
     * 
     * For example, to add a new item, do as follows: 
     * - getAlias().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - java.lang.String
     * 
     */
    List getAlias();

    /**
     * Checks whether the alias property is present.
     * 
     */
    boolean isSetAlias();

    /**
     * Removes the alias property.
     * 
     */
    void unsetAlias();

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
