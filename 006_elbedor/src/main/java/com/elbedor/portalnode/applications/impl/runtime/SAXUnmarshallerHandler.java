/*
 * Extends the JAXB UnmarshallerHandler with a way to report validation events during SAX
 * unmarshalling.
 */
package com.elbedor.portalnode.applications.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
  void handleEvent( ValidationEvent vve, boolean canRecover ) throws SAXException;
}
