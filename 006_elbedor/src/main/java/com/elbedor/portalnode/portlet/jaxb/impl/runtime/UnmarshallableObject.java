package com.elbedor.portalnode.portlet.jaxb.impl.runtime;

/**
 * An object that can be unmarshalled by the JAXB RI.
 * 
 * To be implemented by the BGM builder.
 * 
 * <p>
 * Any JAXB-bound class can be unmarshalled through
 * {@link UnmarshallingEventHandler}. However, since there
 * is no way BGM builder can enforce that,
 * {@link UnmarshallingEventHandler} &quot;castable&quot; classes
 * are marked by this interface.
 */
public interface UnmarshallableObject {
	/**
	 * Returns the handler that unmarshals into this object, using the given context for the whole
	 * run.
	 */
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
