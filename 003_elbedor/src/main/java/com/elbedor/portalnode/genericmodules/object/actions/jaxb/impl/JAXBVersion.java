/*
 * Holds a constant version string shared by this package's binding classes.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl;

/**
 * global version holder.
 *
 */
public class JAXBVersion
{

	public final static String version = "1.0.4";

}
