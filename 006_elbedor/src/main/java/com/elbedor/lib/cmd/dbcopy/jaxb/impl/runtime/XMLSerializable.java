package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * XML serializable object.
 * 
 *
 */
public interface XMLSerializable extends JAXBObject
{
	/**
	 * Body and attributes are written by separate calls, so each must emit only its own part.
	 */
	public void serializeBody( XMLSerializer target ) throws SAXException;
	public void serializeAttributes( XMLSerializer target ) throws SAXException;

	/**
	 * If the object has some properties which are contributed by
	 * several classes, then this method will be called.
	 */
	public void serializeURIs( XMLSerializer target ) throws SAXException;
}
