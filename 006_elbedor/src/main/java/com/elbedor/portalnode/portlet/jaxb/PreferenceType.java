/*
 * Describes one preference entry: a repeated value list, a read-only flag kept as a String, a name
 * wrapped in NameType and an id. The value list has only get, isSet and unset, with no setter.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface PreferenceType {

	public abstract List getValue();

	public abstract boolean isSetValue();

	public abstract void unsetValue();

	public abstract String getReadOnly();

	public abstract void setReadOnly(String s);

	public abstract boolean isSetReadOnly();

	public abstract void unsetReadOnly();

	public abstract NameType getName();

	public abstract void setName(NameType nametype);

	public abstract boolean isSetName();

	public abstract void unsetName();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
