package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Internal interface between implementation. 
 * Only for JAXB implementation internal.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

    /**
     * Called when a validation error occurs.
     * 
     * @param event the validation event
     * @param canRecover whether the implementation can recover from the error
     * @throws SAXException 
     *      When this method throws an exception, the unmarshalling operation is aborted.
     */
    public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
	
}
