/*
 * Declares one property, an Actions container, with a getter, a setter, isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface OnloadType {

    public Actions getActionContainer();


    public void setActionContainer(Actions value);


    public boolean isSetActionContainer();


    public void unsetActionContainer();

}
