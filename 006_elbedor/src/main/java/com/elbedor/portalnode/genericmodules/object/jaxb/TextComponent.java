/*
 * Declares the accessors of a text component: unique, length, syntax and syntaxDescription, plus
 * the shared help, label, id, class, properties and PBoolean flags. Each property has a getter, a
 * setter, an isSet query and an unset call.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface TextComponent {

    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    /**
     * Unique is a PBoolean, the only flag here beyond visible, enabled and optional.
     */
    public PBoolean getUnique();


    public void setUnique(PBoolean value);


    public boolean isSetUnique();


    public void unsetUnique();


    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    /**
     * Boxed Integer as in PasswordComponent, so null is admitted by the type.
     */
    public Integer getLength();


    public void setLength(Integer value);


    public boolean isSetLength();


    public void unsetLength();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    /**
     * Component class is a plain String; nothing in the type ties it to a Java class.
     */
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
     * Syntax is a free String, and syntaxDescription is its own property with a separate isSet and
     * unset.
     */
    public String getSyntax();


    public void setSyntax(String value);


    public boolean isSetSyntax();


    public void unsetSyntax();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();

}
