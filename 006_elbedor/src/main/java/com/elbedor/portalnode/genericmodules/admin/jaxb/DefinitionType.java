/*
 * Describes a definition's content as a list of object types, reachable as a whole array or by
 * index. Paired isSet and unset methods report and clear whether the list is present.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb;

public interface DefinitionType {

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[] getObjectTypes();

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype getObjectTypes(int i);

    public int getObjectTypesLength();

    public void setObjectTypes(com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[] values);

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype setObjectTypes(int i, com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype value);

    public boolean isSetObjectTypes();

    public void unsetObjectTypes();

}
