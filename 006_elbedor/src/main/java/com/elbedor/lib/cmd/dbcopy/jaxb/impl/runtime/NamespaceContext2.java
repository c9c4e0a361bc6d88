package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * This interface extends {@link NamespaceContext} and
 * adds some more methods.
 * 
 * <p>
 * Generated code can use these methods to get/set namespace prefixes.
 *
 */
public interface NamespaceContext2 extends NamespaceContext
{
	/**
	 * Declares the namespace and returns a prefix for it.
	 * 
	 * If the namespace URI is already declared, then this method
	 * simply returns the already assigned prefix.
	 * 
	 * @param requirePrefix
	 *		If the namespace needs a non-empty prefix,
	 *		set this flag to true. Otherwise a prfered
	 *		prefix for the default namespace will be returned.
	 */
	public String declareNamespace(
		String namespaceUri, String preferedPrefix,
		boolean requirePrefix);
}
