package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * ContentHandler implementation for an Unmarshaller.
 * 
 * Framework users can use this interface to obtain
 * an SAX ContentHandler that is hooked to a JAXB unmarshaller.
 *
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
    /**
     * Receives a validation event found while unmarshalling; canRecover flags whether the error
     * allows processing to go on.
     */
    void handleEvent( ValidationEvent ve, boolean canRecover )
        throws SAXException;
}
