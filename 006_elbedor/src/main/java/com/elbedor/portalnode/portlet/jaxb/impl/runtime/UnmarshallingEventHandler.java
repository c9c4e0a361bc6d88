package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX event handler for unmarshalling.
 * 
 * <p>
 * Each element in the JAXB-bound class implements
 * UnmarshallerEventHandler method that defines the
 * behavior of the unmarshaller for that element.
 * 
 * <p>
 * Usually, these methods all throw SAXException. Some of them
 * throw UnreportedException, which is a RuntimeException wrapper
 * of a SAXException. UnreportedException is when the thrown
 * exception is to be further wrapped for JAXBException.
 *
 */
public interface UnmarshallingEventHandler {
	
	/**
	 * Returns the owner object. The returned object is the
	 * bound object that is associated to this unmarshaller.
	 * This method is called when processing IDREF resolution.
	 */
	public abstract Object owner();

	/**
	 * Event handler processing SAX event. This method is guaranteed
	 * to be called every time a new child XML element is found.
	 * 
	 * Implementation should create a new UnmarshallerHandler by looking
	 * at the "namespaceURI" and "localName" parameters. It typically
	 * needs to check alternative content model, choice model, etc.
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event (an attribute
	 * is found but the schema didn't list any attribute.)
	 * 
	 * @param namespaceURI
	 *      For the convenience of the invocation, this value can be null.
	 * @exception UnreportedException
	 *      if the application wants to report an exception through
	 *      the registered ErrorHandler.
	 */
	public abstract void enterElement(
		String namespaceURI,
		String localName,
		String qName,
		Attributes atts)
		throws SAXException;

	
	/**
	 * Event handler processing SAX event. This method is guaranteed
	 * to be called every time a child XML element ends.
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event (an attribute
	 * is found but the schema didn't list any attribute.)
	 * 
	 * @exception UnreportedException
	 *      if the application wants to report an exception through
	 *      the registered ErrorHandler.
	 */
	public abstract void leaveElement(
		String namespaceURI,
		String localName,
		String qName)
		throws SAXException;

	/**
	 * Event handler processing SAX event. This method is called when
	 * text content is found.
	 * 
	 * <p>
	 * Note that when this method is called, the "fixed" attribute
	 * should be already processed. I.e., if an attribute is specified
	 * as fixed, then it should be com from these event methods
	 * and instead be included in the parsing object.
	 * 
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event (an attribute
	 * is found but the schema didn't list any attribute.)
	 * 
	 * @exception UnreportedException
	 *      if the application wants to report an exception through
	 *      the registered ErrorHandler.
	 */
	public abstract void text(String text) throws SAXException;

	/**
	 * Event handler processing SAX event. This method is called when
	 * (individual element content) attribute is found.
	 * 
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event (an attribute
	 * is found but the schema didn't list any attribute.)
	 * 
	 * @exception UnreportedException
	 *      if the application wants to report an exception through
	 *      the registered ErrorHandler.
	 */
	public abstract void enterAttribute(
		String namespaceURI,
		String localName,
		String qName)
		throws SAXException;

	
	/**
	 * Event handler processing SAX event. This method is called
	 * when the attribute content reaches its end.
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event (an attribute
	 * is found but the schema didn't list any attribute.)
	 * 
	 * @exception UnreportedException
	 *      if the application wants to report an exception through
	 *      the registered ErrorHandler.
	 */
	public abstract void leaveAttribute(
		String namespaceURI,
		String localName,
		String qName)
		throws SAXException;

	/**
	 * This is an event when an attribute or a child element is fully recognized
	 * as a result of unmarshalling. The derived class is free to
	 * assign any data to the Properties object. 
	 * 
	 * <p>
	 * The order is not particularly defined but is
	 * typically in the order that the application sees.
	 * 
	 * <p>
	 * The default implementation just throws an UnreportedException.
	 * In case the unmarshaller hasn't overridden this method,
	 * then that means it doesn't need this event.
	 * 
	 * @param probe
	 * 		A probe index that indicates the data type. See {@link GrammarInfo#getProbePoints()} 
	 * 
	 */
	public abstract void leaveChild( int probe )
		throws SAXException;
	
}
