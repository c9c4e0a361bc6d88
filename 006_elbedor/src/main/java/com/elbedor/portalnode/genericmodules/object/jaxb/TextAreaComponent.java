/*
 * Declares the accessors of a text area component: cols and rows, syntax and syntaxDescription,
 * and the shared help, label, id, class, properties and PBoolean flags. Each property has a
 * getter, a setter, an isSet query and an unset call.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface TextAreaComponent {

    /**
     * Cols and rows are boxed Integers, so the type admits null; isSetCols and isSetRows are the
     * checks for a given value.
     */
    public Integer getCols();


    public void setCols(Integer value);


    public boolean isSetCols();


    public void unsetCols();


    public Integer getRows();


    public void setRows(Integer value);


    public boolean isSetRows();


    public void unsetRows();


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


    public String getSyntaxDescription();


    public void setSyntaxDescription(String value);


    public boolean isSetSyntaxDescription();


    public void unsetSyntaxDescription();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    /**
     * Same syntax and syntaxDescription pair as TextComponent and PasswordComponent: both are free
     * Strings whose format is not checked by the type.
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
