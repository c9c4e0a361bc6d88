package com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime;

/**
 * This interface is just a bunch of methods available on
 * Unmarshallable objects. 
 */
public interface UnmarshallableObject
{
	/**
	 * Creates a new unmashaller.
	 * 
	 * @param context
	 * 		Used when the unmarshaller needs to create a tree.
	 * @return
	 * 		the event handler that unmarshals this object.
	 */
	UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
