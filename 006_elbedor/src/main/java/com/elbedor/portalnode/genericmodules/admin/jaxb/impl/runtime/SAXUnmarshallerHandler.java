package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * A custom extension to the standard
 * javax.xml.bind.UnmarshallerHandler class.
 * 
 * @see UnmarshallerHandler
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

  /**
   * Propagate user-defined validation events.
   */
  public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
