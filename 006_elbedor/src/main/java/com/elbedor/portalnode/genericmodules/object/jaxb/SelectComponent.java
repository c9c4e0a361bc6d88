/*
 * Declares the accessors of a select component that holds both an OptionsType container and an
 * OptionspropertyType description. It also carries multivalue, multiple, size, the value and name
 * attributes, and the shared help, label, id, class, properties and flags. Most properties have a
 * getter, a setter, an isSet query and an unset call. OptionsType instead works on an array of
 * OptionType with indexed get and set and a length query.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface SelectComponent {

    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    /**
     * Describes options through type, sortorder and value Strings, kept apart from the concrete
     * option container below.
     */
    public OptionspropertyType getOptionsProperty();


    public void setOptionsProperty(OptionspropertyType value);


    public boolean isSetOptionsProperty();


    public void unsetOptionsProperty();


    public String getComponentClass();


    public void setComponentClass(String value);


    public boolean isSetComponentClass();


    public void unsetComponentClass();


    /**
     * Multivalue and multiple are two separate PBoolean properties, each with its own isSet and
     * unset.
     */
    public PBoolean getMultivalue();


    public void setMultivalue(PBoolean value);


    public boolean isSetMultivalue();


    public void unsetMultivalue();


    public PBoolean getMultiple();


    public void setMultiple(PBoolean value);


    public boolean isSetMultiple();


    public void unsetMultiple();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    public String getValueattribute();


    public void setValueattribute(String value);


    public boolean isSetValueattribute();


    public void unsetValueattribute();


    public OptionsType getOptionContainer();


    public void setOptionContainer(OptionsType value);


    public boolean isSetOptionContainer();


    public void unsetOptionContainer();


    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    /**
     * Boxed Integer, so null is allowed by the type.
     */
    public Integer getSize();


    public void setSize(Integer value);


    public boolean isSetSize();


    public void unsetSize();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    /**
     * Nameattribute pairs with valueattribute as two String properties on the component itself,
     * not on each OptionType.
     */
    public String getNameattribute();


    public void setNameattribute(String value);


    public boolean isSetNameattribute();


    public void unsetNameattribute();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();



    public interface OptionspropertyType {


        public String getType();


        public void setType(String value);


        public boolean isSetType();


        public void unsetType();


        public String getSortorder();


        public void setSortorder(String value);


        public boolean isSetSortorder();


        public void unsetSortorder();


        public String getValue();


        public void setValue(String value);


        public boolean isSetValue();


        public void unsetValue();

    }



    public interface OptionsType {


        /**
         * Array-based, unlike the raw List used by the other containers shown; getOptionsLength
         * gives the count that bounds indexes for getOptions(int) and setOptions(int, OptionType).
         */
        public OptionType[] getOptions();


        public OptionType getOptions(int index);


        public int getOptionsLength();


        public void setOptions(OptionType[] values);


        /**
         * Indexed setter that returns an OptionType, unlike the void array setter above.
         */
        public OptionType setOptions(int index, OptionType value);


        public boolean isSetOptions();


        public void unsetOptions();



        /**
         * One option, holding a value String and an id String.
         */
        public interface OptionType {


            public String getValue();


            public void setValue(String value);


            public boolean isSetValue();


            public void unsetValue();


            public String getId();


            public void setId(String value);


            public boolean isSetId();


            public void unsetId();

        }

    }

}
