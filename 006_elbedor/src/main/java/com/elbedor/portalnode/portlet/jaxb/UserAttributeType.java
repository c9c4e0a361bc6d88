/*
 * Describes a user attribute with a description list, a name wrapped in NameType and a String id;
 * the description list has no setter, only get, isSet and unset.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface UserAttributeType {

	public abstract List getDescription();

	public abstract boolean isSetDescription();

	public abstract void unsetDescription();

	public abstract NameType getName();

	public abstract void setName(NameType nametype);

	public abstract boolean isSetName();

	public abstract void unsetName();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
