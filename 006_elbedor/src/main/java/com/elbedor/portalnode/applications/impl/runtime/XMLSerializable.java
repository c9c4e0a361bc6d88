package com.elbedor.portalnode.applications.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Interface that must be implemented by all bean classes
 * (not interface implementations.)
 */
public interface XMLSerializable extends JAXBObject
{
  /**
   * Serializes the body of this object.
   */
  void serializeBody( XMLSerializer context ) throws SAXException;

  /**
   * Serializes the attributes of this object.
   */
  void serializeAttributes( XMLSerializer context ) throws SAXException;

  /**
   * Serializes the namespace URIs used by this object.
   */
  void serializeURIs( XMLSerializer context ) throws SAXException;
}
