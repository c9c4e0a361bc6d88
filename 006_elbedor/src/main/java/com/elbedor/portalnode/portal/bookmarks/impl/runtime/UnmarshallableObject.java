package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

/**
 * Interface implemented by RI ValidatableObjects that can be unmarshalled.
 */
public interface UnmarshallableObject
{
	/**
	 * Creates a new UnmarshallingEventHandler object that does unmarshalling of this objects.
	 */
	UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
