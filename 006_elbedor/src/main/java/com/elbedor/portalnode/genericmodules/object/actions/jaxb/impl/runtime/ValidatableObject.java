package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Serializable objects that can be validated.
 */
public interface ValidatableObject extends XMLSerializable
{

	/**
	 * Creates the raw validator for this object.
	 */
	public DocumentDeclaration createRawValidator();

	/**
	 * Returns the most primary interface to which this class is bound.
	 */
	public Class getPrimaryInterface();
}
