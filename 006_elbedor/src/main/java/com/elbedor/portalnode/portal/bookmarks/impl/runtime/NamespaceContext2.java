package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * NamespaceContext that can also declare namespaces.
 */
public interface NamespaceContext2 extends NamespaceContext
{
	/**
	 * Declares a namespace for the given URI and returns the prefix to use.
	 */
	String declareNamespace( String namespaceUri, String proposedPrefix, boolean requirePrefix );
}
