package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * UnmarshallerHandler that can also receive validation events.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
	/** Reports a validation event; canRecover tells whether processing may go on. */
	void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
