package com.elbedor.portalnode.configuration;

/**
 * Content interface for the parameter descriptions of a portlet or plugin. It holds an array of
 * definitions, where idx is zero-based as elsewhere.
 */
public interface JAXBParameterDescriptions {
    
    /** interface for a single parameter definition, implemented by {JAXBParameterDefinitionImpl}. */
    public static interface JAXBParameterDefinition {
    
        /** getter for attribute type. */
        String getType();

        /** setter for attribute type. */
        void setType(String value);

        /** returns true if attribute type was set, otherwise false. */
        boolean isSetType();

        /** unsets attribute type. */
        void unsetType();

        /** getter for attribute value. */
        String getValue();

        /** setter for attribute value. */
        void setValue(String value);

        /** returns true if attribute value was set, otherwise false. */
        boolean isSetValue();

        /** unsets attribute value. */
        void unsetValue();

        /** getter for attribute default. */
        String getDefault();

        /** setter for attribute default. */
        void setDefault(String value);

        /** returns true if attribute default was set, otherwise false. */
        boolean isSetDefault();

        /** unsets attribute default. */
        void unsetDefault();

        /** getter for attribute name. */
        String getName();

        /** setter for attribute name. */
        void setName(String value);

        /** returns true if attribute name was set, otherwise false. */
        boolean isSetName();

        /** unsets attribute name. */
        void unsetName();

    }

    /** getter for property parameterDefinition. */
    JAXBParameterDefinition[] getParameterDefinition();

    /** getter for property parameterDefinition by ordinal position - 1. */
    JAXBParameterDefinition getParameterDefinition(int idx);

    /** returns length of array property parameterDefinition. */
    int getParameterDefinitionLength();

    /** setter for property parameterDefinition. */
    void setParameterDefinition(JAXBParameterDefinition[] value);

    /** setter for property parameterDefinition by ordinal position - 1.
     *  @return a JAXBParameterDefinition object replaced
     */
    JAXBParameterDefinition setParameterDefinition(int idx, JAXBParameterDefinition value);

    /** returns true if property parameterDefinition was set, otherwise false. */
    boolean isSetParameterDefinition();

    /** unsets property parameterDefinition. */
    void unsetParameterDefinition();

}
