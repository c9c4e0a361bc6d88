package com.elbedor.portalnode.configuration;

/**
 * Content interface for start parameters: a zero-indexed array of name/value string pairs. Both
 * attributes are separately settable, so a parameter may lack a name or a value.
 */
public interface JAXBStartParameters {
    
    /** interface for a single start parameter, implemented by {JAXBStartParameterImpl}. */
    public static interface JAXBStartParameter {
    
        /** getter for attribute value. */
        String getValue();

        /** setter for attribute value. */
        void setValue(String value);

        /** returns true if attribute value was set, otherwise false. */
        boolean isSetValue();

        /** unsets attribute value. */
        void unsetValue();

        /** getter for attribute name. */
        String getName();

        /** setter for attribute name. */
        void setName(String value);

        /** returns true if attribute name was set, otherwise false. */
        boolean isSetName();

        /** unsets attribute name. */
        void unsetName();

    }

    /** getter for property parameter. */
    JAXBStartParameter[] getParameter();

    /** getter for property parameter by ordinal position - 1. */
    JAXBStartParameter getParameter(int idx);

    /** returns length of array property parameter. */
    int getParameterLength();

    /** setter for property parameter. */
    void setParameter(JAXBStartParameter[] value);

    /** setter for property parameter by ordinal position - 1.
     *  @return a JAXBStartParameter object replaced
     */
    JAXBStartParameter setParameter(int idx, JAXBStartParameter value);

    /** returns true if property parameter was set, otherwise false. */
    boolean isSetParameter();

    /** unsets property parameter. */
    void unsetParameter();

}
