/*
 * Describes a security role reference: descriptions, a role name held as a String, a role link
 * wrapped in RoleLinkType, and an id. Descriptions are a List with no setter; the others have get,
 * set, isSet and unset.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface SecurityRoleRefType {

	public abstract List getDescription();

	public abstract boolean isSetDescription();

	public abstract void unsetDescription();

	public abstract RoleLinkType getRoleLink();

	public abstract void setRoleLink(RoleLinkType rolelinktype);

	public abstract boolean isSetRoleLink();

	public abstract void unsetRoleLink();

	public abstract String getRoleName();

	public abstract void setRoleName(String s);

	public abstract boolean isSetRoleName();

	public abstract void unsetRoleName();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
