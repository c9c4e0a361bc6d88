package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Generated classes implement this to write themselves through an XMLSerializer. Output is split
 * into three calls so that namespace declarations, attributes and element content can each be
 * gathered separately.
 */
public interface XMLSerializable extends JAXBObject {

	
    /**
     * Called when the marshaller needs to serialize this object into XML.
     * 
     * @throws SAXException
     *      if there was an error in the output stream.
     */
    void serializeBody(XMLSerializer output) throws SAXException;
    
    /**
     * Similar to serializeBody, but now it's called to
     * collect any attribute that it wants to see serialized.
     * 
     * @throws SAXException
     *      if there was an error in the output stream.
     */
    void serializeAttributes(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer output) throws SAXException;

    /**
     * Similar to serializeBody, but now it's called to
     * collect any <tt>xmlns=""</tt> that it wants to declare
     * at the root element.
     * 
     * @throws SAXException
     *      if there was an error in the output stream.
     */
    void serializeURIs(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer output) throws SAXException;
}
