package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * RI Content Objects that can be serialized must implement this interface.
 */
public interface XMLSerializable extends JAXBObject
{
    /**
     * Serializes attributes of this Java content object into the SAX event stream.
     */
	void serializeAttributes( XMLSerializer serializer ) throws SAXException;
	
	/**
	 * Serializes namespace declarations of this Java content object into the SAX event stream.
	 */
	void serializeURIs( XMLSerializer serializer ) throws SAXException;

	/**
	 * Serializes the body part of this Java content object into the SAX event stream.
	 */
	void serializeBody( XMLSerializer serializer ) throws SAXException;
}
