/*
 * Callback that receives one namespace prefix and URI mapping, and may abort by throwing a
 * SAXException.
 */
package com.elbedor.portalnode.urlmapping.impl.runtime;

public interface PrefixCallback
{
  public void onPrefixMapping(String prefix, String uri) throws org.xml.sax.SAXException;
}
