/*
 * Declares the list of portlets in a position as an array, read or replaced whole or by index,
 * with its length.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBportletsType {
    public JAXBportletType[] getPortlet();

    public JAXBportletType getPortlet(int index);

    public int getPortletLength();

    public void setPortlet(JAXBportletType[] vPortlet);

    public JAXBportletType setPortlet(int idx, JAXBportletType vPortlet);

    public boolean isSetPortlet();

    public void unsetPortlet();
}
