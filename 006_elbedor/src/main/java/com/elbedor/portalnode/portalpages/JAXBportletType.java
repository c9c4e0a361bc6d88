/*
 * Declares one portlet placed in a position: its id, its window state string and a removed flag,
 * each with a getter, setter, isSet query and unset method.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBportletType {
    public boolean isRemoved();

    public void setRemoved(boolean vRemoved);

    public boolean isSetRemoved();

    public void unsetRemoved();

    public String getWindowstate();

    public void setWindowstate(String vWindowstate);

    public boolean isSetWindowstate();

    public void unsetWindowstate();

    public String getId();

    public void setId(String vId);

    public boolean isSetId();

    public void unsetId();
}
