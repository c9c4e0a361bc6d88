package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * A common interface implemented by all classes derived from schema-derived interfaces.
 */
public interface ValidatableObject extends XMLSerializable {

    /**
     * Creates the raw validator of this object.
     */
    DocumentDeclaration createRawValidator();

    /**
     * Returns the primary schema-derived interface of this object.
     *
     * @return
     *      Always return a non-null valid Class object.
     */
    Class getPrimaryInterface();
}
