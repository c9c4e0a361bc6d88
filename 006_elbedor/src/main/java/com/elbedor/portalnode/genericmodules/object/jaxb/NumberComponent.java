/*
 * Declares the accessors of a number component: a type, min and max bounds, fraction digits, and
 * the shared help, label, id, class, properties and PBoolean flags. Each property has a getter, a
 * setter, an isSet query and an unset call. Fraction digits is a nested FractiondigitsType with an
 * int value and a boolean failIfMore.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface NumberComponent {

    public String getType();


    public void setType(String value);


    public boolean isSetType();


    public void unsetType();


    /**
     * Max and min are primitive doubles, so a getter cannot signal that no bound was given;
     * isSetMax and isSetMin tell that case apart.
     */
    public double getMax();


    public void setMax(double value);


    public boolean isSetMax();


    public void unsetMax();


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


    /**
     * Held as an object of its own, so the digit count and failIfMore can be unset as a whole
     * through this property.
     */
    public FractiondigitsType getFractionDigits();


    public void setFractionDigits(FractiondigitsType value);


    public boolean isSetFractionDigits();


    public void unsetFractionDigits();


    public double getMin();


    public void setMin(double value);


    public boolean isSetMin();


    public void unsetMin();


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



    /**
     * Both members are primitives, so isSetFailIfMore and isSetValue are how the absence of either
     * one shows.
     */
    public interface FractiondigitsType {


        public boolean isFailIfMore();


        public void setFailIfMore(boolean value);


        public boolean isSetFailIfMore();


        public void unsetFailIfMore();


        public int getValue();


        public void setValue(int value);


        public boolean isSetValue();


        public void unsetValue();

    }

}
