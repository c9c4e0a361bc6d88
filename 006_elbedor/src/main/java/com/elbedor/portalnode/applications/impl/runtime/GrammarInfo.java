package com.elbedor.portalnode.applications.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Interface that is implemented by the actual classes representing the XSD.
 *
 * This object is used to find grammars that describe the structures which
 * this app recognizes.
 */
public interface GrammarInfo
{
  /**
   * The SAX event handler which is usuable during the unmarshalling
   * to build object trees of this object.
   */
  UnmarshallingEventHandler createUnmarshaller(
      String namespaceUri, String localName, UnmarshallingContext context );

  /**
   * Checks if we recognize the given name, and if so, returns
   * the corresponding static content class.
   *
   * @return
   *      null if we don't recognize it. If we do, return the
   *      Java class that's used to bind it.
   */
  Class getRootElement( String namespaceUri, String localName );

  /**
   * Returns the probe points known to this grammar.
   */
  String[] getProbePoints();

  /**
   * Checks whether the given probe result is recognized.
   */
  boolean recognize( String probePoint, String value );

  /**
   * Chooses the default implementation for the given interface.
   * Or null if unsupported.
   */
  Class getDefaultImplementation( Class type );

  /**
   * Returns the grammar object implemented by this class.
   *
   * @exception JAXBException
   *      if the grammar can't be found.
   */
  Grammar getGrammar() throws JAXBException;

  /**
   * Casts the given object to {@link XMLSerializable}.
   */
  XMLSerializable castToXMLSerializable( Object o );

  ValidatableObject castToValidatableObject( Object o );
}
