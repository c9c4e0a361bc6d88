/*
 * Declares one property as an id and a string value, each with getter, setter, isSet and unset.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpropertyType {
    public String getValue();

    public void setValue(String vValue);

    public boolean isSetValue();

    public void unsetValue();

    public String getId();

    public void setId(String vId);

    public boolean isSetId();

    public void unsetId();
}
