/*
 * Declares the same single Actions container property as OnloadType, under another type.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface OnviewType {

    public Actions getActionContainer();


    public void setActionContainer(Actions value);


    public boolean isSetActionContainer();


    public void unsetActionContainer();

}
