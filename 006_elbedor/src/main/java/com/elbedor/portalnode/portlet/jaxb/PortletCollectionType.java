package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * A collection of portlets, identified by their portlet names.
 * 
 * The following elements are available:
 * - portlet-name
 * 
 */
public interface PortletCollectionType {
    /**
     * Gets the value of the portletName property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the portletName property.
     * 
     * For example, to add a new item, do as follows: 
     * - getPortletName().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - java.lang.String
     * 
     */
    List getPortletName();

    /**
     * Checks whether the portletName property is present.
     * 
     */
    boolean isSetPortletName();

    /**
     * Removes the portletName property.
     * 
     */
    void unsetPortletName();

}
