package com.elbedor.portalnode.applications.impl.runtime;

import javax.xml.namespace.NamespaceContext;

public  interface NamespaceContext2 extends NamespaceContext
{


  /**
   * Declares a namespace URI and returns the prefix allocated for it.
   *
   * @param namespaceUri
   *      the namespace URI to declare
   * @param preferedPrefix
   *      the preferred prefix, can be null
   * @param requirePrefix
   *      true if the caller needs a prefix for this namespace
   * @return
   *      the prefix allocated for the namespace
   */
  String declareNamespace( String namespaceUri, String preferedPrefix, boolean requirePrefix );
}
