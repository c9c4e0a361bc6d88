/*
 * Describes a container of JAXBobjectType entries. They can be read or replaced as a whole array
 * or one index at a time, and the type also has a count, an isSet test and an unset method.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb;

//------------------------------
//interface : JAXBobjectsType
//------------------------------
public interface JAXBobjectsType {
  public JAXBobjectType[] getObject();
  public JAXBobjectType getObject(int idx);
  public int getObjectLength();
  public void setObject(JAXBobjectType[] values);
  public JAXBobjectType setObject(int idx, JAXBobjectType value);
  public boolean isSetObject();
  public void unsetObject();
}
