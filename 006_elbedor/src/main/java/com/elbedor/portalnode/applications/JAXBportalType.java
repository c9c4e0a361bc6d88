package com.elbedor.portalnode.applications;

/**
 * Java content class for the portal type: the list of configured portlet applications.
 */
public interface JAXBportalType {


    com.elbedor.portalnode.applications.JAXBportletAppType[] getPortletApp();

    com.elbedor.portalnode.applications.JAXBportletAppType getPortletApp(int idx);

    int getPortletAppLength();

    void setPortletApp(com.elbedor.portalnode.applications.JAXBportletAppType[] values);

    com.elbedor.portalnode.applications.JAXBportletAppType setPortletApp(int idx, com.elbedor.portalnode.applications.JAXBportletAppType value);

    boolean isSetPortletApp();

    void unsetPortletApp();

}
