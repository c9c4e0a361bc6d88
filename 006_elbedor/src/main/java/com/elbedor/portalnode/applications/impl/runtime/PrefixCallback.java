/*
 * Callback that receives each prefix-to-namespace mapping and may throw SAXException.
 */
package com.elbedor.portalnode.applications.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback
{
  void onPrefixMapping( String prefix, String namespace ) throws SAXException;
}
