package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Event receiver interface that listens to SAX2 events and
 * does "unmarshalling".
 */
public interface UnmarshallingEventHandler
{
	/** Returns the Java-content-object that this object is currently handling. */
	Object owner();
	
	
	/**
	 * This event method takes an event from any child elements.
	 * 
	 * @param uri
	 *        The namespace URI of the child element.
	 * @param localName
	 *        The localName of the child element.
	 * @param qname
	 *        The qualified name (e.g., "prefix:localName") of the child element.
	 *        If the prefix is undefined, then it will be "localName" without ":".
	 * @param atts
	 *        attributes of the child element.
	 *
	 * @exception SAXException
	 */
	void enterElement( String uri, String localName, String qname, Attributes atts ) throws SAXException;
	
	/**
	 * This event method is called when an element has been completed.
	 * 
	 * @param namespaceURI
	 *        The namespace URI of the element.
	 * @param localName
	 *        The localName of the element.
	 * @param qName
	 *        The qualified name of the element.
	 */
	void leaveElement( String namespaceURI, String localName, String qName ) throws SAXException;
	/**
	 * This event method is called when text is found.
	 */
	void text( String str ) throws SAXException;
	
	/**
	 * Event method for attributes. This method is called before the start tag is parsed.
	 *
	 * <p>
	 * Since attributes can never contain other elements, this event method
	 * terminates soon after the processing.
	 * 
	 * @param uri
	 * @param localName
	 * @param qname
	 *      Attribute name can be empty only if it is mapped to the attribute wildcard.
	 * 
	 */
	void enterAttribute( String uri, String localName, String qname ) throws SAXException;
	
	/**
	 * Event method for attributes. This method is called after the start tag is parsed.
	 *
	 * @param uri
	 * @param localName
	 * @param qname
	 *      Attribute name can be empty only if it is mapped to the attribute wildcard.
	 * 
	 */
	void leaveAttribute( String uri, String localName, String qname ) throws SAXException;
	
	/**
	 * Call-back method called by the VALIDATOR of the parent element.
	 * 
	 * This method is called after another event handler is called in enterElement but
	 * regardless of the acceptance.
	 * 
	 * @param memberIndex
	 *        if the enterElement event is accepted, then this value shall be
	 *        the one given from enterElement. If the event is rejected,
	 *        then it has a value of -1.
	 */
	void leaveChild( int memberIndex ) throws SAXException;
}
