package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Provides a hook to produce XML stream from a content tree.
 * 
 * <p>
 *  This interface is implemented by generated classes.
 *  
 */
public interface XMLSerializable extends JAXBObject {
  
  /**
   * Serialize the body of this object to target.
   */
  void serializeBody( XMLSerializer target ) throws SAXException;

  /**
   * Serialize attributes to target.
   */
  void serializeAttributes( XMLSerializer target ) throws SAXException;

  /**
   * Obtain namespace URIs and declare namespace prefixes accordingly.
   */
  void serializeURIs( XMLSerializer target ) throws SAXException;
}
