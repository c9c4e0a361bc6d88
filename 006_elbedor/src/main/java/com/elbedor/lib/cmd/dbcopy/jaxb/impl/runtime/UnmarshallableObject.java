/*
 * Lets an object supply the event handler that unmarshals it within a given context.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime;

public interface UnmarshallableObject {
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
