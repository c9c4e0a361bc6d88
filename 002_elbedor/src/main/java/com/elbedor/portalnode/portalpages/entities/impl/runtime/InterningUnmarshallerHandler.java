/*
 * Wraps a SAX unmarshaller handler in an InterningXMLReader. The constructor installs the wrapped
 * handler as the reader's content handler, so parse events flow through the reader to it, while
 * validation events and the final result are passed straight to the same handler.
 */
package com.elbedor.portalnode.portalpages.entities.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * {@link InterningXMLReader} combined with {@link SAXUnmarshallerHandler}.
 */
final class InterningUnmarshallerHandler
        extends InterningXMLReader implements SAXUnmarshallerHandler {

    /**
     * The wrapped handler, which gets both the forwarded calls and the content events.
     */
    private final SAXUnmarshallerHandler core;

    InterningUnmarshallerHandler(SAXUnmarshallerHandler core) {
        super();
        this.setContentHandler(core);
        this.core = core;
    }

    public void handleEvent(ValidationEvent event, boolean canRecover) throws SAXException {
        core.handleEvent(event, canRecover);
    }

    public Object getResult() throws JAXBException, IllegalStateException {
        return core.getResult();
    }
}
