package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import org.xml.sax.SAXException;

/**
 * A prefix callback. This will be called for all prefix bindings found in an input.
 */
public interface PrefixCallback
{
	/**
	 * Called for every prefix mapping found in the XML document.
	 * 
	 * @param prefix
	 * 		"" for the default name space.
	 * @param uri
	 * 		the namespace URI bound to the prefix.
	 */
	void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
