package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Content objects that can be serialized to XML.
 */
public interface XMLSerializable extends JAXBObject
{

	/**
	 * Serializes the body of this object.
	 */
	void serializeBody(XMLSerializer target) throws SAXException;

	/**
	 * Serializes the attributes of this object.
	 * 
	 * @see #serializeURIs(XMLSerializer)
	 */
	void serializeAttributes(XMLSerializer target) throws SAXException;

	/**
	 * Serializes the namespace URIs of this object.
	 * 
	 * @see #serializeAttributes(XMLSerializer)
	 */
	void serializeURIs(XMLSerializer target) throws SAXException;

}
