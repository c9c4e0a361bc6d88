/*
 * Declares the accessors of a label component: help, label, text, component class, id, properties
 * and the PBoolean flags visible, enabled and optional. Each property comes as a getter, a setter,
 * an isSet query and an unset call, so a missing value can be reported apart from the value
 * itself.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface LabelComponent {

    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public String getComponentClass();


    public void setComponentClass(String value);


    public boolean isSetComponentClass();


    public void unsetComponentClass();


    /**
     * Text and label are separate String properties, so each can be set, queried and unset on its
     * own.
     */
    public String getText();


    public void setText(String value);


    public boolean isSetText();


    public void unsetText();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();

}
