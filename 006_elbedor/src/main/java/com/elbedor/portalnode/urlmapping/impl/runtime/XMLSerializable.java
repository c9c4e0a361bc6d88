package com.elbedor.portalnode.urlmapping.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Extension of JAXBObject that enables
 * marshallable objects to customize its serialization behavior 
 * beyond what JAXB provides by default.
 */
public interface XMLSerializable extends JAXBObject {

    /**
     * Callback method that lets the object write its contents.
     */
    void serializeBody(XMLSerializer target) throws SAXException;

    /**
     * Callback method that enables the object to write additional
     * attributes. Unlike the serializeBody method, this method can be
     * called more than once. (because of the nature of many
     * <code>ValidatableObject</code>, such as <code>&lt;choice></code> and
     * <code>&lt;interleave></code>, it is impossible to call writeAttribute
     * before all of its attributes are processed.)
     */
    void serializeAttributes(XMLSerializer target) throws SAXException;

    /**
     * Callback method that enables the object to write the namespace URIs it uses.
     */
    void serializeURIs(XMLSerializer target) throws SAXException;
}
