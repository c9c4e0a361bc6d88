/*
 * Holds a transport guarantee as a String, a description list and an id. The list has only get,
 * isSet and unset, while both String properties have full get, set, isSet and unset groups.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface UserDataConstraintType {

    public abstract String getTransportGuarantee();

    public abstract void setTransportGuarantee(String s);

    public abstract boolean isSetTransportGuarantee();

    public abstract void unsetTransportGuarantee();

    public abstract List getDescription();

    public abstract boolean isSetDescription();

    public abstract void unsetDescription();

    public abstract String getId();

    public abstract void setId(String s);

    public abstract boolean isSetId();

    public abstract void unsetId();
}
