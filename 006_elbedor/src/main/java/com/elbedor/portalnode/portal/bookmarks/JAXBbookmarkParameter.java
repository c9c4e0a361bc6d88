package com.elbedor.portalnode.portal.bookmarks;

public interface JAXBbookmarkParameter {


    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * 
     */
    public String getValue();

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     * 
     */
    public void setValue(String value);

    /**
     * Checks whether the value of the value property is set.
     * 
     * 
     */
    public boolean isSetValue();

    /**
     * Unsets the value property.
     * 
     */
    public void unsetValue();

    /**
     * Gets the value of the mapped property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * 
     */
    public String getMapped();

    /**
     * Sets the value of the mapped property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     * 
     */
    public void setMapped(String value);

    /**
     * Checks whether the value of the mapped property is set.
     * 
     * 
     */
    public boolean isSetMapped();

    /**
     * Unsets the mapped property.
     * 
     */
    public void unsetMapped();

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * 
     */
    public String getId();

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     * 
     */
    public void setId(String value);

    /**
     * Checks whether the value of the id property is set.
     * 
     * 
     */
    public boolean isSetId();

    /**
     * Unsets the id property.
     * 
     */
    public void unsetId();

}
