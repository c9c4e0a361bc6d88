package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Java-bound object that can be marshalled.
 *
 * To be implemented by the BGM builder.
 */
public interface XMLSerializable extends JAXBObject {
	/**
	 * Serializes the body of this object as a well-formed
	 * XML object by using the data in this object.
	 * 
	 * @see UnmarshallingEventHandler
	 */
	public void serializeBody( XMLSerializer target ) throws SAXException;
	
	/**
	 * Serializes all the attributes by using the data in
	 * this object.
	 */
	public void serializeAttributes( XMLSerializer target ) throws SAXException;

	/**
	 * Serializes all inscope namespace declarations by using
	 * the data in this object.
	 */
	public void serializeURIs( XMLSerializer target ) throws SAXException;
}
