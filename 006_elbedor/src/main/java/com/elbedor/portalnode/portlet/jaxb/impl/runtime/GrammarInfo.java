package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Interface that controls the runtime behavior of the grammar.
 * 
 * <p>
 * To be implemented by the code generator.
 * 
 */
public interface GrammarInfo {

	/**
	 * Creates a new UnmarshallingEventHandler that unmarshalls an element.
	 * This method is invoked when the root element is reached.
	 * 
	 * This method is simply a convenience method for:
	 * <pre>
	 * createUnmarshaller(
	 *   namespaceURI,localName, new UnmarshallingContext(null));
	 * </pre>
	 */
	public abstract UnmarshallingEventHandler createUnmarshaller(String namespaceURI, String localName,
			UnmarshallingContext parent);

	/**
	 * Returns the Class object of the user-defined content object if
	 * the element is to be mapped to a (user-defined) content object.
	 * Otherwise return null. This method is used to determine 
	 * what class has to be instanciated as the root element.
	 * 
	 * <p>
	 * If both namespaceURI and localName don't match any element in
	 * this content model, this method returns null.
	 */
	public abstract Class getRootElement(String namespaceURI, String localName);

	/**
	 * Returns a set of ProbePoints to be monitored by the Unmarshaller.
	 */
	public abstract String[] getProbePoints();

	/**
	 * Returns true if a LocalElement matches the given qname.
	 */
	public abstract boolean recognize(String namespaceURI, String localName);

	/**
	 * Gets the default implementation that currently implements the given interface.
	 * 	If the current model knows a class that implements the given interface,
	 *  (this class is supposed to be the immediate subclass of the specified interface),
	 *  then return it. Otherwise, return null.
	 *
	 * @param interf Must represent an interface of the Java class
	 * which was used to initialize this model.
	 */
	public abstract Class getDefaultImplementation(Class interf);

	/**
	 * Returns a Grammar which is used as a baseline of validation.
	 * @see XMLSerializable#serializeURIs
	 * @see XMLSerializable#serializeAttributes
	 */
	public abstract Grammar getGrammar() throws JAXBException;

	/**
	 * Casts an object to XMLSerializable.
	 */
	public abstract XMLSerializable castToXMLSerializable(Object obj);

	/**
	 * Casts an object to ValidatableObject.
	 * This is used by the unmarshaller.
	 */
	public abstract ValidatableObject castToValidatableObject(Object obj);

}
