package com.elbedor.portalnode.expressionparser.impl;

/**
 * Carries the version of the JAXB RI that was used to generate sources.
 */
public class JAXBVersion {
    public static final String version = "@@JAXB_VERSION@@";
}
