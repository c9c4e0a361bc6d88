/*
 * Declares the callbacks that drive unmarshalling: element entry with SAX attributes and element
 * exit, text values, attribute entry and exit, and a child's completion.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler {
    
    public Object owner();

    public void enterElement( String nsUri, String localName, String qname, Attributes atts )
        throws SAXException;
    
    public void leaveElement( String nsUri, String localName, String qname )
        throws SAXException;
    
    public void text( String value )
        throws SAXException;

    public void enterAttribute( String nsUri, String local, String qname )
        throws SAXException;
    
    public void leaveAttribute( String nsUri, String local, String qname )
        throws SAXException;
    
    /**
     * Receives an int next-state value once a child has finished.
     */
    public void leaveChild( int nextState )
        throws SAXException;
}
