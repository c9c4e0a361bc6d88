/*
 * Combines display names, a portlet collection, a user data constraint and an id into one security
 * constraint. The display names form a raw List with no setter. The collection and the data
 * constraint are nested objects of their own interfaces, each with set and unset.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface SecurityConstraintType {

    public abstract List getDisplayName();

    public abstract boolean isSetDisplayName();

    public abstract void unsetDisplayName();

    public abstract PortletCollectionType getPortletCollection();

    public abstract void setPortletCollection(PortletCollectionType portletcollectiontype);

    public abstract boolean isSetPortletCollection();

    public abstract void unsetPortletCollection();

    public abstract UserDataConstraintType getUserDataConstraint();

    public abstract void setUserDataConstraint(UserDataConstraintType userdataconstrainttype);

    public abstract boolean isSetUserDataConstraint();

    public abstract void unsetUserDataConstraint();

    public abstract String getId();

    public abstract void setId(String s);

    public abstract boolean isSetId();

    public abstract void unsetId();
}
