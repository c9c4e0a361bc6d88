package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * implementation of this interface must ensure
 * that not only the prefix-to-URI mapping but
 * also the URI-to-prefix mapping is set accordingly.
 */
public interface NamespaceContext2 extends NamespaceContext
{

	/**
	 * Registers the namespace URI with an auto-generated prefix if necessary.
	 * 
	 * <p>
	 * If the given URI is already declared with a prefix, return the prefix.
	 * Otherwise this method creates a new prefix and declares it, and return that
	 * prefix.
	 * 
	 * <p>
	 * If the given URI is not declared and the namespaceUri parameter is the empty
	 * string, the empty string must be returned.
	 * 
	 * <p>
	 * The behavior of this method is influenced by the requirePrefix parameter.
	 * When it is set to true, a non-empty prefix must be always returned for a given
	 * non-empty URI.
	 * 
	 * @param namespaceUri
	 *      the namespace URI, for which the prefix is being requested
	 * @param suggestion
	 *      suggested prefix for the namespace
	 * @param requirePrefix
	 *      force the declaration of a namespace
	 *
	 * @return
	 *      the prefix for the namespace URI.
	 */
	public String declareNamespace(String namespaceUri, String suggestion, boolean requirePrefix);
}
