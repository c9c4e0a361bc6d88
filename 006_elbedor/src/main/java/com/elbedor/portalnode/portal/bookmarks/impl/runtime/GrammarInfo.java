package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * The collected information about the whole grammar.
 * This object is used by the RuntimeDispatcher to
 * find out which scope need a validator.
 */
public interface GrammarInfo {
	
	/** creates a new component-scope of the given element. */
	UnmarshallingEventHandler createUnmarshaller(
		String namespaceURI,String localName,UnmarshallingContext context );
	
	/** returns the "instance class" of the given element. */
	Class getRootElement( String namespaceURI, String localName );
	
	/** ProbePoint that should be registered to the runtime */
	String[] getProbePoints();
	
	/**
	 * Tests if a given namespace-qualified name is
	 * included in this grammar. This method can be used
	 * to quickly decide whether this grammar is recognizable
	 * to the instance processing.
	 */
	boolean recognize( String namespaceURI, String localName );
	
	/**
	 * Returns the default implementation class name of the given schema-derived interface.
	 */
	Class getDefaultImplementation( Class javaIntf );
	
	/**
	 * gets the underlying MSV grammar object.
	 */
	Grammar getGrammar() throws JAXBException;
	
	/**
	 * casts the given object to the XMLSerializable interface.
	 *
	 * @throws ClassCastException
	 *        if the object doesn't implement the XMLSerializable
	 *        interface.
	 */
	XMLSerializable castToXMLSerializable( Object contentObject );
	
	/**
	 * casts the given object to the ValidatableObject interface.
	 *
	 * @throws ClassCastException
	 *        if the object doesn't implement the ValidatableObject
	 *        interface.
	 */
	ValidatableObject castToValidatableObject( Object javaContentObject );
}
