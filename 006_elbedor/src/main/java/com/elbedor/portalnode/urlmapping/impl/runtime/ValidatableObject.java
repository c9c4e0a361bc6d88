package com.elbedor.portalnode.urlmapping.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Object that can be used as a sub-schema.
 */
public interface ValidatableObject
extends XMLSerializable
{
  /**
   * Creates a raw DocumentDeclaration. No processing
   * such as wrapping by AGM will be performed on
   * the returned object by the validator framework.
   *
   * @return
   *      A fully initialized {@link DocumentDeclaration}.
   */
  DocumentDeclaration createRawValidator();

  /**
   * Gets the primary interface of the object.
   *
   * AGM will wrap up the DocumentDeclaration with this type.
   */
  Class getPrimaryInterface();
}
