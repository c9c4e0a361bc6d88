/*
 * Groups a portlet's preference list with a validator name and an id. The preference list has only
 * get, isSet and unset, with no setter, while the two String properties each have all four
 * accessors.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface PortletPreferencesType {

	public abstract List getPreference();

	public abstract boolean isSetPreference();

	public abstract void unsetPreference();

	public abstract String getPreferencesValidator();

	public abstract void setPreferencesValidator(String s);

	public abstract boolean isSetPreferencesValidator();

	public abstract void unsetPreferencesValidator();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
