package com.elbedor.portalnode.urlmapping;

/**
 * Java content class for the urlmapping-section element of the portal configuration.
 */
public interface UrlmappingSection
    extends
        javax.xml.bind.Element,
        com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType {


}
