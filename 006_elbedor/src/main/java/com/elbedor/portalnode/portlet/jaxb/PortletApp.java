package com.elbedor.portalnode.portlet.jaxb;

import javax.xml.bind.Element;

/**
 * Deployment descriptor for the portlets of a portlet application.
 * 
 * The following elements are available:
 * - filter
 * - event-definition
 * - public-render-parameter
 * - default-namespace
 * - user-attribute
 * - container-runtime-option
 * - listener
 * - portlet
 * - version
 * - custom-window-state
 * - custom-portlet-mode
 * - filter-mapping
 * - resource-bundle
 * - security-constraint
 * 
 */
public interface PortletApp
    extends Element, PortletAppType
{


}
