package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

/**
 * Deployment descriptor for the portlets of a portlet application.
 * 
 * The following elements are available:
 * - version
 * - default-namespace
 * - portlet
 * - custom-portlet-mode
 * - custom-window-state
 * - user-attribute
 * - security-constraint
 * - resource-bundle
 * - filter
 * - filter-mapping
 * - listener
 * - event-definition
 * - public-render-parameter
 * - container-runtime-option
 * 
 */
public interface PortletAppType {
    /**
     * Gets the value of the filter property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the filter property.
     * 
     * For example, to add a new item, do as follows: 
     * - getFilter().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.FilterType *
     * 
     */
    List getFilter();

    /**
     * Checks whether the filter property is present.
     * 
     */
    boolean isSetFilter();

    /**
     * Removes the filter property.
     * 
     */
    void unsetFilter();

    /**
     * Gets the value of the eventDefinition property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the eventDefinition property.
     * 
     * For example, to add a new item, do as follows: 
     * - getEventDefinition().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.EventDefinitionType *
     * 
     */
    List getEventDefinition();

    /**
     * Checks whether the eventDefinition property is present.
     * 
     */
    boolean isSetEventDefinition();

    /**
     * Removes the eventDefinition property.
     * 
     */
    void unsetEventDefinition();

    /**
     * Gets the value of the publicRenderParameter property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the publicRenderParameter property.
     * 
     * For example, to add a new item, do as follows: 
     * - getPublicRenderParameter().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType *
     * 
     */
    List getPublicRenderParameter();

    /**
     * Checks whether the publicRenderParameter property is present.
     * 
     */
    boolean isSetPublicRenderParameter();

    /**
     * Removes the publicRenderParameter property.
     * 
     */
    void unsetPublicRenderParameter();

    /**
     * Gets the value of the defaultNamespace property.
     * 
     * It allows 
     * - null value.
     * 
     */
    String getDefaultNamespace();

    /**
     * Sets the value of the defaultNamespace property.
     * 
     */
    void setDefaultNamespace(String defaultNamespace);

    /**
     * Checks whether the defaultNamespace property is present.
     * 
     */
    boolean isSetDefaultNamespace();

    /**
     * Removes the defaultNamespace property.
     * 
     */
    void unsetDefaultNamespace();

    /**
     * Gets the value of the userAttribute property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the userAttribute property.
     * 
     * For example, to add a new item, do as follows: 
     * - getUserAttribute().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.UserAttributeType *
     * 
     */
    List getUserAttribute();

    /**
     * Checks whether the userAttribute property is present.
     * 
     */
    boolean isSetUserAttribute();

    /**
     * Removes the userAttribute property.
     * 
     */
    void unsetUserAttribute();

    /**
     * Gets the value of the containerRuntimeOption property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the containerRuntimeOption property.
     * 
     * For example, to add a new item, do as follows: 
     * - getContainerRuntimeOption().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType *
     * 
     */
    List getContainerRuntimeOption();

    /**
     * Checks whether the containerRuntimeOption property is present.
     * 
     */
    boolean isSetContainerRuntimeOption();

    /**
     * Removes the containerRuntimeOption property.
     * 
     */
    void unsetContainerRuntimeOption();

    /**
     * Gets the value of the listener property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the listener property.
     * 
     * For example, to add a new item, do as follows: 
     * - getListener().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.ListenerType *
     * 
     */
    List getListener();

    /**
     * Checks whether the listener property is present.
     * 
     */
    boolean isSetListener();

    /**
     * Removes the listener property.
     * 
     */
    void unsetListener();

    /**
     * Gets the value of the portlet property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the portlet property.
     * 
     * For example, to add a new item, do as follows: 
     * - getPortlet().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.PortletType *
     * 
     */
    List getPortlet();

    /**
     * Checks whether the portlet property is present.
     * 
     */
    boolean isSetPortlet();

    /**
     * Removes the portlet property.
     * 
     */
    void unsetPortlet();

    /**
     * Gets the value of the version property.
     * 
     */
    String getVersion();

    /**
     * Sets the value of the version property.
     * 
     */
    void setVersion(String version);

    /**
     * Checks whether the version property is present.
     * 
     */
    boolean isSetVersion();

    /**
     * Removes the version property.
     * 
     */
    void unsetVersion();

    /**
     * Gets the value of the customWindowState property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the customWindowState property.
     * 
     * For example, to add a new item, do as follows: 
     * - getCustomWindowState().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.CustomWindowStateType *
     * 
     */
    List getCustomWindowState();

    /**
     * Checks whether the customWindowState property is present.
     * 
     */
    boolean isSetCustomWindowState();

    /**
     * Removes the customWindowState property.
     * 
     */
    void unsetCustomWindowState();

    /**
     * Gets the value of the customPortletMode property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the customPortletMode property.
     * 
     * For example, to add a new item, do as follows: 
     * - getCustomPortletMode().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType *
     * 
     */
    List getCustomPortletMode();

    /**
     * Checks whether the customPortletMode property is present.
     * 
     */
    boolean isSetCustomPortletMode();

    /**
     * Removes the customPortletMode property.
     * 
     */
    void unsetCustomPortletMode();

    /**
     * Gets the value of the filterMapping property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the filterMapping property.
     * 
     * For example, to add a new item, do as follows: 
     * - getFilterMapping().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.FilterMappingType *
     * 
     */
    List getFilterMapping();

    /**
     * Checks whether the filterMapping property is present.
     * 
     */
    boolean isSetFilterMapping();

    /**
     * Removes the filterMapping property.
     * 
     */
    void unsetFilterMapping();

    /**
     * Gets the value of the resourceBundle property.
     * 
     * It allows 
     * - null value.
     * 
     */
    ResourceBundleType getResourceBundle();

    /**
     * Sets the value of the resourceBundle property.
     * 
     */
    void setResourceBundle(ResourceBundleType resourceBundle);

    /**
     * Checks whether the resourceBundle property is present.
     * 
     */
    boolean isSetResourceBundle();

    /**
     * Removes the resourceBundle property.
     * 
     */
    void unsetResourceBundle();

    /**
     * Gets the value of the securityConstraint property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a set method for the securityConstraint property.
     * 
     * For example, to add a new item, do as follows: 
     * - getSecurityConstraint().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list: 
     * - com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType *
     * 
     */
    List getSecurityConstraint();

    /**
     * Checks whether the securityConstraint property is present.
     * 
     */
    boolean isSetSecurityConstraint();

    /**
     * Removes the securityConstraint property.
     * 
     */
    void unsetSecurityConstraint();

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
