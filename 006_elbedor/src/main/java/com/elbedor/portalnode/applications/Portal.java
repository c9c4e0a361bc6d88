package com.elbedor.portalnode.applications;

/**
 * Java content class for the portal element: the root of portletapplications.xml.
 */
public interface Portal
    extends
        javax.xml.bind.Element,
        com.elbedor.portalnode.applications.JAXBportalType {


}
