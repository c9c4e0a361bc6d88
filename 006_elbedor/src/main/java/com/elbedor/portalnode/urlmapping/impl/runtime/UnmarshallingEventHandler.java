package com.elbedor.portalnode.urlmapping.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX-like event interface.
 *
 * This interface works like SAX ContentHandler.
 */
public interface UnmarshallingEventHandler
{
  /**
   * Returns the object being unmarshalled by this handler.
   */
  Object owner();

  /*
   * basic events
   */

  void enterElement(String namespaceUri, String localName, String qName, Attributes attrs) throws SAXException;
  void leaveElement(String namespaceUri, String localName, String qName) throws SAXException;
  /**
   * Attribute events bracket the attribute's text, the way enterElement and leaveElement bracket
   * element content.
   */
  void enterAttribute(String namespaceUri, String localName, String qName) throws SAXException;
  void leaveAttribute(String namespaceUri, String localName, String qName) throws SAXException;
  void text(String image) throws SAXException;
  /**
   * Receives the state this handler continues in once a child handler has finished.
   */
  void leaveChild(int nextState) throws SAXException;
}
