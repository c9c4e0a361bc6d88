/*
 * Declares the list of positions on a page as an array, read or replaced whole or by index, with
 * its length.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpositionsType {
    public JAXBpositionType[] getPosition();

    public JAXBpositionType getPosition(int index);

    public int getPositionLength();

    public void setPosition(JAXBpositionType[] vPosition);

    public JAXBpositionType setPosition(int idx, JAXBpositionType vPosition);

    public boolean isSetPosition();

    public void unsetPosition();
}
