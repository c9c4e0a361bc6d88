package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Unmarshaller handler that can receive validation events.
 * 
 * <h2>Design Discussion</h2>
 * <p>
 * SAX allows the content handler to throw a SAXParseException and claim that this will be treated
 * like a 'recoverable' error.  However, this mechanism doesn't work with the error() method because
 * once a SAXParseException is thrown inside an error() method, the XML reader implementation can
 * simply decide to "treat it like an unrecoverable error, regardless of what the application is told".
 * <p>
 * For this reason, we can't simply throw a SAXParseException to ask the parser for recovery.
 * Thus we only throw SAXParseException when the ErrorHandler (set by the user) tells us to do so.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
    /**
     * Receives and dispatches a validation error.
     * 
     * @param event
     * @param canRecover
     *            if true, the unmarshaller can recover from this error. Otherwise,
     *            the unmarshaller will be aborting the unmarshalling process.
     */
    void handleEvent(ValidationEvent event, boolean canRecover) throws SAXException;
}
