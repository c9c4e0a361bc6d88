package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Models interface that JAXB components has to implement to perform runtime validation upon marshalling.
 *
 */
public interface ValidatableObject extends XMLSerializable {
	
    /**
     * Creates a new {@link DocumentDeclaration} for this object.
     * <p>
     * This allows the client to start validating from a non-root object.
     */
    DocumentDeclaration createRawValidator();
    
    /**
     * Gets the primary interface (derived) of the object. 
     */
    public Class getPrimaryInterface();
}
