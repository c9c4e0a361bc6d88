/*
 * Declares the list of properties as an array, read or replaced whole or by index, with its length
 * and isSet and unset methods.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpropertiesType {
    public JAXBpropertyType[] getProperty();

    public JAXBpropertyType getProperty(int index);

    public int getPropertyLength();

    public void setProperty(JAXBpropertyType[] vProperty);

    public JAXBpropertyType setProperty(int idx, JAXBpropertyType vProperty);

    public boolean isSetProperty();

    public void unsetProperty();
}
