/*
 * Describes an object holding a sequence of JAXBattributeType entries. The entries can be read or
 * replaced as a whole array or by index, and the type also has a length, an isSet test and an
 * unset method.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb;

//------------------------------
//interface : JAXBobjectType
//------------------------------
public interface JAXBobjectType {
  public JAXBattributeType[] getAttribute();
  public JAXBattributeType getAttribute(int idx);
  public int getAttributeLength();
  public void setAttribute(JAXBattributeType[] values);
  public JAXBattributeType setAttribute(int idx, JAXBattributeType value);
  public boolean isSetAttribute();
  public void unsetAttribute();
}
