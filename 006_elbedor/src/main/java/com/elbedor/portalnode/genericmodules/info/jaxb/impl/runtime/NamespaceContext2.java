package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extends the standard NamespaceContext so a caller can ask for a namespace to be declared when
 * needed, not only looked up.
 */
public interface NamespaceContext2 extends NamespaceContext {

    /**
     * If the namespace is already declared, return its prefix. Otherwise, declare one prefixs and returns it.
     * 
     * @param nsURIs The namespace URI.
     * 
     * @param prefix The default prefix to use. The imple may ignore it.
     * 
     * @param requirePrefix If a prefix is absolutely need, regardlss of whether
     * default namespace is defined or not. If this is false, the lack of prefix means
     * no prefix is assigned, thus it should be avoided if possible. If this
     * parameter is true, a non-null prefix will be always returned.
     */
    public String declareNamespace(String nsURIs, String prefix, boolean requirePrefix );
}
