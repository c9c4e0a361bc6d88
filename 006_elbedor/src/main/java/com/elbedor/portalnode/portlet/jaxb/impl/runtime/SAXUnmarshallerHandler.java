package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * <code>UnmarshallerHandler</code> that can translate SAX2 events
 * to JAXB validation events.
 *
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

	/**
	 * <p>
	 * Processes an event caused by a SAX callback.
	 * <p>
	 * This method is called for all fatal errors inside a ContentHandler
	 * except for the ones caused by other listeners (such as GC) beause
	 * we need to be able to handle them by our own.
	 *
	 * In order to handle error conditions, we must keep enough information
	 * about the unmarshalling context. Since it is very hard without
	 * some sort of event object, we introduces this mechanism.
	 * Once a fatal error occurs, it is caught by the top-level
	 * ContentHandler (normally the root handler), converted into a JAXB
	 * ValidationEvent, and then forwarded to the given
	 * ValidationEventHandler.
	 *
	 * @param  event
	 *     The ValidationEvent that represents this event. This method
	 *     always take ownership of the event. 
	 *
	 * @param recover
	 *     If this condition can be recovered by the unmarshaller, pass
	 * 		this variable as true. Otherwise, pass it as false.
	 *
	 * @throws org.xml.sax.SAXException
	 *     This exception can be thrown by SAX event handlers.
	 *     The behavior for those exceptions are undefined, and if
	 *     this situation occurs, when some components in the context
	 *     throw SAXException but ValidationHandler returns success for
	 *     all the ValidationEvent happened in this period. In this case, 
	 *     this method throws a new SAXException with the original SAXException
	 *     in it.
	 */
	public void handleEvent( ValidationEvent event, boolean recover )
		throws SAXException;
}
