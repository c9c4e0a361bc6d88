package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The listener element is used to register an application listener class.
 * 
 * The following elements are available:
 * - display-name
 * - description
 * - listener-class
 * 
 */
public interface ListenerType {
    /**
     * Gets the value of the displayName property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - com.elbedor.portalnode.portlet.jaxb.DisplayNameType
     * 
     */
    List getDisplayName();

    /**
     * Checks whether the displayName property is present.
     * 
     */
    boolean isSetDisplayName();

    /**
     * Removes the displayName property.
     * 
     */
    void unsetDisplayName();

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

    /**
     * Gets the value of the listenerClass property.
     * 
     */
    String getListenerClass();

    /**
     * Sets the value of the listenerClass property.
     * 
     */
    void setListenerClass(String listenerClass);

    /**
     * Checks whether the listenerClass property is present.
     * 
     */
    boolean isSetListenerClass();

    /**
     * Removes the listenerClass property.
     * 
     */
    void unsetListenerClass();

}
