package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Used at runtime to validate against the
 * content tree produced by unmarshaller.
 */
public interface ValidatableObject extends XMLSerializable {

  /**
   * Gets the primary interface object of this object, that is used to
   * compute a content model for this object.
   */
  Class getPrimaryInterface();
  
  /**
   * Create a raw validator out of this object, used to check
   * if the incoming SAX events match to the grammar.
   */
  public DocumentDeclaration createRawValidator();
}
