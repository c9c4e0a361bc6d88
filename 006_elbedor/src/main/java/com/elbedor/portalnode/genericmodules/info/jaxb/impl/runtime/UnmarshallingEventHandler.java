package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX event handler for the unmarshaller.
 * 
 * <p>
 * Whether non-significant whitespaces are trimmed or not depends on
 * the nature of the unmarshaller implementation.
 */
public interface UnmarshallingEventHandler {
    
    /**
     * Gets the object that owns this handler.
     * 
     * @return The current, owning object.
     */
    Object owner();
    
    /**
     * Callback for the start of an element; atts holds the attributes of that element.
     */
    void enterElement(
        String nsUri, String localName, String qName,
        Attributes atts) throws SAXException;
    
    /**
     * Callback for the end of an element, with the same names as the matching enterElement call.
     */
    void leaveElement(
        String nsUri, String localName, String qName )
        throws SAXException;
    
    /**
     * Callback for text node.
     */
    void text(String text) throws SAXException;
	
    /**
     * Callback for the start of an attribute.
     */
    void enterAttribute(
    		String nsUri, String localName, String qName
            ) throws SAXException;
    
    /**
     * Callback for the end of an attribute.
     */
    void leaveAttribute(
    		String nsUri, String localName, String qName
            ) throws SAXException;
    
    /**
     * Called when a child handler has finished; nextState is the state to continue in.
     */
    void leaveChild(int nextState) throws SAXException;
}
