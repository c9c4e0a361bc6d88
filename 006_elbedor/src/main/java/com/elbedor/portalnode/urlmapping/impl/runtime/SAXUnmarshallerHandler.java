package com.elbedor.portalnode.urlmapping.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Extension to UnmarshallerHandler to enable
 * JAXB event handlers to use recoverable errors.
 *
 * <p>
 * To enable recoverable errors, you need to do this:
 *
 * <pre><xmp>
 * XMLReader r = ... // create a new XMLReader
 * Unmarshaller u = ... // create a Unmarshaller
 * 
 * // primary interface
 * UnmarshallerHandler the_real_thing = u.getUnmarshallerHandler();
 * 
 * r.setContentHandler(new LenientUnmarshallerHandlerWrapper(
 *     (SAXUnmarshallerHandler)the_real_thing));
 * r.parse(... some InputSource ...);
 * 
 * // get the result of unmarshalling
 * Object result = the_real_thing.getResult();
 * </xmp></pre>
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    /**
     * Validation event handler for the SAX -> abstract event bridge
     * that accepts recoverable errors.
     *
     * <p>
     * All the callback argument takes in this method will be treated as read-only
     * and need not to be retained by the receiver.
     *
     * @param seriousError
     *      true if a user handler returns a non-recoverable error.
     *      This needs to be used by the receiver to abort the unmarshalling.
     */
    void handleEvent( ValidationEvent event, boolean seriousError ) throws SAXException;
}
