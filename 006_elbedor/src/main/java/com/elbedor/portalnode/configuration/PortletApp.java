package com.elbedor.portalnode.configuration;

/**
 * Root element interface. It adds no members of its own: it combines the javax.xml.bind.Element
 * marker with the application content of JAXBElbedorPortletApplication.
 */
public interface PortletApp 
        extends
            javax.xml.bind.Element
             , com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication
{


}
