package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

/**
 * Frozen Internal API
 * <p>Marker of the JAXB RI version these classes were generated with.
 * 
 */
public class JAXBVersion {


    public final static String version = "@@JAXB_VERSION@@";

}
