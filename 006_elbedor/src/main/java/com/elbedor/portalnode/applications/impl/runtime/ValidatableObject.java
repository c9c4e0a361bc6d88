package com.elbedor.portalnode.applications.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Interface that is implemented by all JAXBObject java classes of this app.
 */
public interface ValidatableObject extends XMLSerializable
{
  /**
   * Obtains an instance of {@link DocumentDeclaration} that can be used
   * to validate this content.
   *
   * @return
   *      always non-null.
   */
  DocumentDeclaration createRawValidator();

  /**
   * Returns the primary interface of this object.
   */
  Class getPrimaryInterface();
}
