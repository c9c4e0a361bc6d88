/*
 * Declares what a grammar facade offers. It tells whether a namespace URI and local name pair is
 * recognized, maps that pair to a root element class or an unmarshalling handler, finds default
 * implementation classes, casts objects to serializable or validatable views, and returns the MSV
 * grammar.
 */
package com.elbedor.portalnode.urlmapping.impl.runtime;

public interface GrammarInfo
{

  /**
   * Wrap up information about a grammar.
   * (Must be implemented by all package level facades)
   */

  String[] getProbePoints();

  boolean recognize(java.lang.String namespaceURI, java.lang.String localName);

  Class getRootElement(java.lang.String namespaceURI, java.lang.String localName);

  UnmarshallingEventHandler createUnmarshaller(java.lang.String namespaceURI, java.lang.String localName, UnmarshallingContext context);

  Class getDefaultImplementation(Class primaryInterface);

  XMLSerializable castToXMLSerializable(Object o);

  ValidatableObject castToValidatableObject(Object o);

  com.sun.msv.grammar.Grammar getGrammar()
  throws javax.xml.bind.JAXBException;
}
