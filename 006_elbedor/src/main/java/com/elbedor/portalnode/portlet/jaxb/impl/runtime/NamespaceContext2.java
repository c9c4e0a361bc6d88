package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * More functional namespace context implementation.
 */
public interface NamespaceContext2 extends NamespaceContext
{
    // Read-Write-Access

    /**
     * Crate new prefix or return existing one, if present.
     *
     * <p>A new namespace and prefix is created or a prefix already
     * existing in the current context is returned. This method
     * tries to create a prefix based on the hint. If the hint is
     * possible, this prefix becomes newly bound, otherwise a new prefix
     * is generated. If requirePrefix is false, this method returns an already
     * bound prefix if possible.</p>
     *
     * @param nsuri The namespaceURI.  It must be non-null. It can be
     *  empty String, in which case "" is returned.
     * @param hint The prefix hint, which may be ""
     *  for the default Namespace.  It must be non-null.
     * @param requirePrefix If true, an existing prefix will not
     * be returned. 
     *
     * @return The prefix bound to the URI. Should never be null.
     */
    public String declareNamespace(String nsuri, String hint, boolean requirePrefix);

}
