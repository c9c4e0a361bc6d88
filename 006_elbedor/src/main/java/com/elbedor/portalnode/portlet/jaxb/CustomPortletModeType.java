package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The portlet-mode element is used to identify the custom portlet mode by the identifier that a portlet container supports. The portlet implementation uses the same identifier to reference the portlet mode.
 * 
 * The following elements are available:
 * - description
 * - portal-managed
 * - portlet-mode
 * 
 */
public interface CustomPortletModeType {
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
     * Gets the value of the portalManaged property.
     * 
     */
    String getPortalManaged();

    /**
     * Sets the value of the portalManaged property.
     * 
     */
    void setPortalManaged(String portalManaged);

    /**
     * Checks whether the portalManaged property is present.
     * 
     */
    boolean isSetPortalManaged();

    /**
     * Removes the portalManaged property.
     * 
     */
    void unsetPortalManaged();

    /**
     * Gets the value of the portletMode property.
     * 
     * It allows 
     * - null value.
     * 
     */
    PortletModeType getPortletMode();

    /**
     * Sets the value of the portletMode property.
     * 
     */
    void setPortletMode(PortletModeType portletMode);

    /**
     * Checks whether the portletMode property is present.
     * 
     */
    boolean isSetPortletMode();

    /**
     * Removes the portletMode property.
     * 
     */
    void unsetPortletMode();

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
