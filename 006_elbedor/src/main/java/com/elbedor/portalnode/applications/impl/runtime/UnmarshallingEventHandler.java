/*
 * Declares the callbacks an unmarshalling step receives: element start and end, text, and
 * attribute start and end. Any of them may throw SAXException.
 */
package com.elbedor.portalnode.applications.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler
{

  Object owner();


  void enterElement(
      String uri, String localName, String qname, Attributes atts )
      throws SAXException;

  void leaveElement( String uri, String localName, String qname )
      throws SAXException;

  void text( String value ) throws SAXException;

  void enterAttribute( String uri, String local, String qname )
      throws SAXException;

  void leaveAttribute( String uri, String local, String qname )
      throws SAXException;

  /**
   * Takes an int named as the next state; how it is used is left to implementations.
   */
  void leaveChild( int nextState ) throws SAXException;
}
