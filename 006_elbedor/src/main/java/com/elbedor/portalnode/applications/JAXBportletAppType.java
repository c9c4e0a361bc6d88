package com.elbedor.portalnode.applications;

/**
 * Java content class for the portlet-app type: one portlet application, named by its context.
 */
public interface JAXBportletAppType {


    java.lang.String getContext();

    void setContext(java.lang.String value);

    boolean isSetContext();

    void unsetContext();

}
