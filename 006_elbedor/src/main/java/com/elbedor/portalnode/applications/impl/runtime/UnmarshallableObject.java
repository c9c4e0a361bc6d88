/*
 * Lets an object supply an event handler that unmarshals it within a context.
 */
package com.elbedor.portalnode.applications.impl.runtime;

public interface UnmarshallableObject
{
  UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
