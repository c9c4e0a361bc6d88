/*
 * Declares ten properties, each through a getter, setter, isSet query and unset call. It has the
 * members shared with the other component contracts here: the Strings help, label, id and
 * componentClass, a ComponentPropertiesType, and the PBoolean flags visible, enabled and optional.
 * To these it adds two String properties, truevalue and falsevalue.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface CheckboxComponent {

/* Property truevalue */

    public String getTruevalue();

    /**
     * truevalue and falsevalue are Strings rather than booleans, and each has its own setter,
     * isSet and unset, so either can be set or cleared without the other.
     */
    public void setTruevalue(final String truevalue);

    public boolean isSetTruevalue();

    public void unsetTruevalue();

/* Property help */

    public String getHelp();

    public void setHelp(final String help);

    public boolean isSetHelp();

    public void unsetHelp();

/* Property visible */

    public PBoolean getVisible();

    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

/* Property enabled */

    public PBoolean getEnabled();

    /**
     * enabled, like visible and optional, is a PBoolean reference rather than a primitive, so it
     * can hold null; isSetEnabled is the declared presence check to use before reading it.
     */
    public void setEnabled(final PBoolean enabled);

    public boolean isSetEnabled();

    public void unsetEnabled();

/* Property falsevalue */

    public String getFalsevalue();

    public void setFalsevalue(final String falsevalue);

    public boolean isSetFalsevalue();

    public void unsetFalsevalue();

/* Property optional */

    public PBoolean getOptional();

    public void setOptional(final PBoolean optional);

    public boolean isSetOptional();

    public void unsetOptional();

/* Property componentClass */

    public String getComponentClass();

    public void setComponentClass(final String componentClass);

    public boolean isSetComponentClass();

    public void unsetComponentClass();

/* Property label */

    public String getLabel();

    public void setLabel(final String label);

    public boolean isSetLabel();

    public void unsetLabel();

/* Property id */

    public String getId();

    public void setId(final String id);

    public boolean isSetId();

    public void unsetId();

/* Property properties */

    public ComponentPropertiesType getProperties();

    public void setProperties(final ComponentPropertiesType properties);

    public boolean isSetProperties();

    public void unsetProperties();
}
