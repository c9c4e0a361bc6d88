package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The filter element contains the global declaration of a portlet filter.
 * 
 * The following elements are available:
 * - filter-class
 * - display-name
 * - description
 * - init-param
 * - filter-name
 * - lifecycle
 * 
 */
public interface FilterType {
    /**
     * Gets the value of the filterClass property.
     * 
     * It allows 
     * - null value.
     * 
     */
    String getFilterClass();

    /**
     * Sets the value of the filterClass property.
     * 
     */
    void setFilterClass(String filterClass);

    /**
     * Checks whether the filterClass property is present.
     * 
     */
    boolean isSetFilterClass();

    /**
     * Removes the filterClass property.
     * 
     */
    void unsetFilterClass();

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
     * Gets the value of the initParam property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - com.elbedor.portalnode.portlet.jaxb.InitParamType
     * 
     */
    List getInitParam();

    /**
     * Checks whether the initParam property is present.
     * 
     */
    boolean isSetInitParam();

    /**
     * Removes the initParam property.
     * 
     */
    void unsetInitParam();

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
     * Gets the value of the lifecycle property.
     * 
     * The value for this element is a collection of objects of the following classes: 
     * - java.lang.String
     * 
     */
    List getLifecycle();

    /**
     * Checks whether the lifecycle property is present.
     * 
     */
    boolean isSetLifecycle();

    /**
     * Removes the lifecycle property.
     * 
     */
    void unsetLifecycle();

}
