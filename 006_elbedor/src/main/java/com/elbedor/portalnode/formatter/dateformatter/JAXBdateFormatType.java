package com.elbedor.portalnode.formatter.dateformatter;

/**
 * Java content class for the date-format type: a named pair of date and time patterns, per language.
 */
public interface JAXBdateFormatType {


    java.lang.String getDefaultdate();

    void setDefaultdate(java.lang.String value);

    boolean isSetDefaultdate();

    void unsetDefaultdate();

    com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[] getDateOrTime();

    com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType getDateOrTime(int idx);

    int getDateOrTimeLength();

    void setDateOrTime(com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[] values);

    com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType setDateOrTime(int idx, com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType value);

    boolean isSetDateOrTime();

    void unsetDateOrTime();

    java.lang.String getDefaulttime();

    void setDefaulttime(java.lang.String value);

    boolean isSetDefaulttime();

    void unsetDefaulttime();

    java.lang.String getId();

    void setId(java.lang.String value);

    boolean isSetId();

    void unsetId();


    /**
     * Java content class for the date element: the date pattern for one language.
     */
    public interface Date
        extends
            javax.xml.bind.Element,
            com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType {


    }

    /**
     * Java content class for the time element: the time pattern for one language.
     */
    public interface Time
        extends
            javax.xml.bind.Element,
            com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType {


    }

}
