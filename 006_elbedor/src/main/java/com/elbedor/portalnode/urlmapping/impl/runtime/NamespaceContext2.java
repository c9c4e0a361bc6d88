package com.elbedor.portalnode.urlmapping.impl.runtime;

/**
 * Extension to {@link javax.xml.namespace.NamespaceContext} which
 * help us to work with {@link javax.xml.namespace.NamespaceContext}
 * even if it doesn't implement something sensible.
 */

public interface NamespaceContext2 extends javax.xml.namespace.NamespaceContext
{

  /**
   * Parallel to {@link com.sun.xml.bind.serializer.NamespaceContext.declareNamespace}.
   */
  public String declareNamespace(String namespaceURI, String preferedPrefix, boolean requirePrefix);

}
