package com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime;

/**
 * Interface implemented by generated content objects that can
 * unmarshal themselves (and their descendants).
 */
public interface UnmarshallableObject {

  /**
   * @return the UnmarshallingEventHandler that allows you
   *         to unmarshal itself.
   */
  public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
