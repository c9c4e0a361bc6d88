package com.elbedor.portalnode.administration.impl;

/**
 * Version number of JAXB RI.
 */
public class JAXBVersion {


    /**
     * Version number.
     */
    public static final String version = "@@JAXB_VERSION@@";

}
