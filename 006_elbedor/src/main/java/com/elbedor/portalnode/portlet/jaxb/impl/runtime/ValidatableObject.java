package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Java-bound object that can be validated by MSV.
 *
 * To be implemented by the BGM builder.
 */
public interface ValidatableObject extends XMLSerializable {
	/**
	 * Parses the class so that it can be sent to MSV for validation later.
	 */
	public DocumentDeclaration createRawValidator();

	/**
	 * Returns the primary interface implemented by this class.
	 * Used for IDREF resolution.
	 */
	public Class getPrimaryInterface();
}
