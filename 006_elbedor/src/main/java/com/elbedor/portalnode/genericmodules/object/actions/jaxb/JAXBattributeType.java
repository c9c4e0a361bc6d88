/*
 * Describes an attribute that carries a string value and a name. Each property has a getter, a
 * setter, an isSet test and an unset method.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb;

//------------------------------
//interface : JAXBattributeType
//------------------------------
public interface JAXBattributeType {
  public String getValue();
  public void setValue(String value);
  public boolean isSetValue();
  public void unsetValue();
  public String getName();
  public void setName(String name);
  public boolean isSetName();
  public void unsetName();
}
