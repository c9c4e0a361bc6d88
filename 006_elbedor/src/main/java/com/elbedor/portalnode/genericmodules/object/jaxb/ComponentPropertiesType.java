/*
 * Declares an array property of nested PropertyType entries, each a pair of String properties, id
 * and value, with the same getter, setter, isSet and unset pattern.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface ComponentPropertiesType {

/* Property propertyList */

    public ComponentPropertiesType.PropertyType[] getPropertyList();

    /**
     * Besides whole-array get and set, entries are read and replaced by index, with
     * getPropertyListLength giving the count; the indexed form of setPropertyList returns a
     * PropertyType.
     */
    public ComponentPropertiesType.PropertyType getPropertyList(final int index);

    public int getPropertyListLength();

    public void setPropertyList(final ComponentPropertiesType.PropertyType[] propertys);

    public ComponentPropertiesType.PropertyType setPropertyList(final int index, final ComponentPropertiesType.PropertyType property);

    public boolean isSetPropertyList();

    public void unsetPropertyList();

    public interface PropertyType {

/* Property value */

    public String getValue();

    public void setValue(final String value);

    public boolean isSetValue();

    public void unsetValue();

/* Property id */

    public String getId();

    public void setId(final String id);

    public boolean isSetId();

    public void unsetId();
}
}
