package com.elbedor.portalnode.urlmapping.impl;

/**
 * global version holder.
 *
 */
public class JAXBVersion
{

	public final static String version = "1.0.4";

}
