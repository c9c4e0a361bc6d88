/*
 * Single callback that receives a namespace prefix and URI pair and may throw SAXException.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback
{

	void onPrefixMapping(String prefix, String uri) throws SAXException;
}
