package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The filter-mapping element is used to map a filter to a portlet or to a group of portlets defined using portlet-name.
 * 
 * The following elements are available:
 * - filter-name
 * - portlet-name
 * 
 */
public interface FilterMappingType {
    /**
     * Gets the value of the filterName property.
     * 
     * It allows 
     * - null value.
     * 
     */
    String getFilterName();

    /**
     * Sets the value of the filterName property.
     * 
     */
    void setFilterName(String filterName);

    /**
     * Checks whether the filterName property is present.
     * 
     */
    boolean isSetFilterName();

    /**
     * Removes the filterName property.
     * 
     */
    void unsetFilterName();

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
