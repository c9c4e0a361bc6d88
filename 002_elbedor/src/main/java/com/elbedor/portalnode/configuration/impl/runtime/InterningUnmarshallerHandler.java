/*
 * Puts a SAXUnmarshallerHandler behind an InterningXMLReader that passes SAX content events on to
 * it, while validation events and getResult calls go straight to the wrapped handler.
 */
package com.elbedor.portalnode.configuration.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

final class InterningUnmarshallerHandler extends InterningXMLReader
		implements SAXUnmarshallerHandler {
    private final SAXUnmarshallerHandler core;

    InterningUnmarshallerHandler(SAXUnmarshallerHandler core) {
        // Makes core the inherited reader's content handler, so content events reach it through
        // this wrapper.
        setContentHandler(core);
        this.core = core;
    }

    public void handleEvent(ValidationEvent event, boolean canRecover)
            throws SAXException {
        core.handleEvent(event, canRecover);
    }

    public Object getResult() throws JAXBException, IllegalStateException {
        return core.getResult();
    }

}
