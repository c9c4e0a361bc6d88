/*
 * Declares the accessors of a password component: syntax and syntaxDescription, length, encrypted,
 * a labelVerify String, and the shared help, label, id, class, properties and PBoolean flags. Each
 * property has a getter, a setter, an isSet query and an unset call.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface PasswordComponent {

    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    public String getComponentClass();


    public void setComponentClass(String value);


    public boolean isSetComponentClass();


    public void unsetComponentClass();


    public String getSyntaxDescription();


    public void setSyntaxDescription(String value);


    public boolean isSetSyntaxDescription();


    public void unsetSyntaxDescription();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    /**
     * Encrypted is a PBoolean like visible and enabled, not a primitive boolean.
     */
    public PBoolean getEncrypted();


    public void setEncrypted(PBoolean value);


    public boolean isSetEncrypted();


    public void unsetEncrypted();


    /**
     * A second label String beside label, with its own isSet and unset.
     */
    public String getLabelVerify();


    public void setLabelVerify(String value);


    public boolean isSetLabelVerify();


    public void unsetLabelVerify();


    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    /**
     * Boxed Integer, so the type admits null as well as a number; isSetLength reports whether a
     * length was given.
     */
    public Integer getLength();


    public void setLength(Integer value);


    public boolean isSetLength();


    public void unsetLength();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    /**
     * Syntax is a free String, and syntaxDescription is a separate property; each has its own
     * isSet and unset.
     */
    public String getSyntax();


    public void setSyntax(String value);


    public boolean isSetSyntax();


    public void unsetSyntax();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();

}
