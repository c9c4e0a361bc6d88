/*
 * Declares the accessors of a version information component that has only the properties shared
 * across these components: help, label, id, component class, properties, and the PBoolean flags
 * visible, enabled and optional. Each has a getter, a setter, an isSet query and an unset call,
 * and no property of its own carries version data.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface VersionInformationComponent {

    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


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


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    /**
     * Properties comes as a ComponentPropertiesType object, as in the other component interfaces.
     */
    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();

}
