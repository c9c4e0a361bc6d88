package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * The window-state element is used to identify the custom window state by the identifier that a portlet container supports. The portlet implementation uses the same identifier to reference the window state.
 * 
 * The following elements are available:
 * - window-state
 * - description
 * 
 */
public interface CustomWindowStateType {
    /**
     * Gets the value of the windowState property.
     * 
     * It allows 
     * - null value.
     * 
     */
    WindowStateType getWindowState();

    /**
     * Sets the value of the windowState property.
     * 
     */
    void setWindowState(WindowStateType windowState);

    /**
     * Checks whether the windowState property is present.
     * 
     */
    boolean isSetWindowState();

    /**
     * Removes the windowState property.
     * 
     */
    void unsetWindowState();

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

}
