/*
 * Wraps one String value with get, set, isSet and unset accessors.
 */
package com.elbedor.portalnode.portlet.jaxb;

public interface PortletModeType {

	public abstract String getValue();

	public abstract void setValue(String s);

	public abstract boolean isSetValue();

	public abstract void unsetValue();
}
