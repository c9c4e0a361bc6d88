package com.elbedor.lib.xnl.result.jaxb.impl;

/**
 * global version holder.
 *
 */
public class JAXBVersion
{

	public final static String version = "1.0.4";

}
