package com.elbedor.portalnode.formatter.dateformatter;

/**
 * Java content class for anonymous complex type.
 */
public interface JAXBdateFormatsType {


    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    java.lang.String getDefault();

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setDefault(java.lang.String value);

    /**
     * Checks whether the default property is present.
     * 
     * @return
     *     true if the default property is present.
     */
    boolean isSetDefault();

    /**
     * Unsets the default property.
     */
    void unsetDefault();

    /**
     * Gets the values of the dateFormat property as an array.
     * <p>
     * Objects of the following type(s) are allowed in the array
     * {@link com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Date}
     * {@link com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Time}
     * {@link com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig}
     * 
     */
    com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType[] getDateFormat();

    /**
     * Gets the value of the dateFormat property.
     * 
     */
    com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType getDateFormat(int idx);

    /**
     * Gets the length of the dateFormat property.
     * 
     */
    int getDateFormatLength();

    /**
     * Sets all values of the dateFormat property in one call, replacing the current array. The
     * indexed setter below changes a single position only. Entries should be of the types listed
     * for getDateFormat, that is Date, Time or DateFormatConfig instances.
     */
    void setDateFormat(com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType[] values);

    /**
     * Sets the value of the dateFormat property at the given index.
     * 
     */
    com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType setDateFormat(int idx, com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType value);

    /**
     * Checks whether the dateFormat property is present.
     * 
     * @return
     *     true if the dateFormat property is present.
     */
    boolean isSetDateFormat();

    /**
     * Unsets the dateFormat property.
     */
    void unsetDateFormat();

}
