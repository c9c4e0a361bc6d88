package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime;

/**
 * Implemented by content objects that can be unmarshalled.
 */
public interface UnmarshallableObject {

	/**
	 * Creates an {@link UnmarshallingEventHandler} that unmarshals an object that can be
	 * assigned to this class.
	 * 
	 * @param context
	 *            Context object that allows unmarshaller to retrieve additional
	 *            resources it needs.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);

}
