/*
 * Holds one public constant version string; PnodeImpl's version field refers to this class.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

/**
 * global version holder.
 *
 */
public class JAXBVersion
{

	public final static String version = "1.0.4";

}
