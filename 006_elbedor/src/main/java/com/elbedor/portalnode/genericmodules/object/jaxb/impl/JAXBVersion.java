/*
 * Holds the version string that the bound classes reference through their version field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class JAXBVersion {

  public final static java.lang.String version = "@@JAXB_VERSION@@";
}
