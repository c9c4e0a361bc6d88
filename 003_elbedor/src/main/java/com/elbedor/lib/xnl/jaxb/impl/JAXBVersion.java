/*
 * Holds a version string; ObjectFactory and ConfigurationImpl load this class by name and expose
 * its Class object as their version field.
 */
package com.elbedor.lib.xnl.jaxb.impl;

public class JAXBVersion {
    public static final String version = "1.0.4";
}
