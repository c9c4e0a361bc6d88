package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Java representation of SAX2 prefix mapping callback.
 * Application can implement this interface and register it to
 * XMLSerializer.
 * 
 */
public interface PrefixCallback {
	/**
	 * Invoked by {@link XMLSerializer} when it needs
	 * to use a prefix.
	 * 
	 * @param uri
	 *      The namespace URI for which a prefix is needed.
	 * @param prefix
	 *      This will be the prefix used, if available.
	 *      otherwise a new prefix will be automatically assigned by
	 *      the serializer.
	 *      Or it may be the empty string if there's no better suggestion.
	 *      This parameter will never be null.
	 */
    void onPrefixMapping( String uri, String prefix ) throws SAXException;
}
