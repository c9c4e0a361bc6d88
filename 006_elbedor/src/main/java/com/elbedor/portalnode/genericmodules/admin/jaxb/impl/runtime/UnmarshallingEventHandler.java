package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receive SAX events and reproduces JAXB objects.
 * 
 * <p>
 * The following is the list of events an UnmarshallingEventHandler
 * is interested in.
 * 
 * <ol>
 * <li>enterElement
 * <li>leaveElement
 * <li>text
 * <li>enterAttribute (for each attribute)
 * <li>leaveAttribute
 * <li>leaveChild
 * <li>owner
 * </ol>
 */
public interface UnmarshallingEventHandler {
    
  //
  // XML stream handling
  //

  /**
   * Called when SAX sees a start tag.
   */
  void enterElement( String ns, String local, String qname, Attributes atts ) throws SAXException;
  
  
  /**
   * Called when SAX sees an end tag.
   * 
   * @param ns the namespace URI of the element
   * @param local the local part of the element
   * @param qname the qualified name of the element
   * @throws SAXException
   * if this handler thinks the object is ill-formed.
   */
  void leaveElement( String ns, String local, String qname ) throws SAXException;
  
  
  /**
   * Called when SAX sees characters.
   */
  void text( String s ) throws SAXException;
  
  /**
   * Called when SAX sees an attribute.
   */
  void enterAttribute( String ns, String local, String qname ) throws SAXException;
  
  /**
   * Called when the attribute value ends.
   */
  void leaveAttribute( String ns, String local, String qname ) throws SAXException;



  //
  // JAXB object handling
  //
  /**
   * Called when a child handler has finished its processing.
   * This method is also called when an invalid child was
   * found.
   * 
   * @param nextState
   * -1: an invalid (unknown) child was found.
   * <br>
   * >=0 : the unmarshaller of the N-th child has finished
   * successfully (if N==0, it is the first child.)
   * 
   */
  void leaveChild( int nextState ) throws SAXException;
    
  


  /**
   * @return
   * the object for the this UnmarshallingEventHandler object
   * represents.
   */
  Object owner();
}
