/*
 * Lets an object supply the event handler that unmarshals it within a given context.
 */
package com.elbedor.portalnode.urlmapping.impl.runtime;

public interface UnmarshallableObject
{
  UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext ctx);
}
