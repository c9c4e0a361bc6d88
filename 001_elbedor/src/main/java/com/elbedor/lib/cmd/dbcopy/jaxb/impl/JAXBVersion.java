package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

/**
 * global version holder.
 *
 */
public class JAXBVersion
{

	public final static String version = "1.0.4";

}
