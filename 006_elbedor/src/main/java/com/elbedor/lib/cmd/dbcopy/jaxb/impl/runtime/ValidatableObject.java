/*
 * Extends XML serialization with a raw MSV document declaration for validation and the object's
 * primary interface class.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject extends XMLSerializable {
    DocumentDeclaration createRawValidator();
    Class         getPrimaryInterface();
}
