/*
 * Declares one callback that receives each prefix-to-URI mapping and may throw SAXException.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback for promoting/demoting/hiding prefixes.
 */
public interface PrefixCallback {
  
  void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
