/*
 * Holds a version constant that other classes reference through their version fields.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

public class JAXBVersion {

    public final static java.lang.String version = "@@JAXB_VERSION@@";

}
