package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback object to get notification when some
 * prefix binding was actually made.
 * 
 *
 */
public interface PrefixCallback
{
	/**
	 * Called with the prefix and namespace URI of each binding actually made.
	 */
	public void onPrefixMapping( String prefix, String namespaceUri )
		throws SAXException;
}
