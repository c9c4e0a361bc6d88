/*
 * Declares the list of pages as an array that can be read or replaced whole or one index at a
 * time, with its length.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpagesType {
    public JAXBpageType[] getPage();

    public JAXBpageType getPage(int index);

    public int getPageLength();

    public void setPage(JAXBpageType[] vPage);

    public JAXBpageType setPage(int idx, JAXBpageType vPage);

    public boolean isSetPage();

    public void unsetPage();
}
