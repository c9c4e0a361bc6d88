package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * A special extension to the {@link NamespaceContext} interface to
 * allow adding namespace prefix mapping.
 */
public interface NamespaceContext2 extends NamespaceContext {

  /**
   * Declare a namespace binding new to this context.
   * 
   * @param prefix
   * @param namespace
   * @return the prefix actually assigned. This may be different from
   *         the suggested prefix specified by <code>prefix</code>.
   */
  public String declareNamespace(String prefix, String namespace, boolean require);
}
