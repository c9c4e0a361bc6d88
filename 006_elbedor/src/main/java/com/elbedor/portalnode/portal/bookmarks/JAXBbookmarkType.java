package com.elbedor.portalnode.portal.bookmarks;

public interface JAXBbookmarkType {


    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType}
     * 
     */
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType getParameters();

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType}
     * 
     */
    public void setParameters(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType value);

    /**
     * Checks whether the value of the parameters property is set.
     * 
     * 
     */
    public boolean isSetParameters();

    /**
     * Unsets the parameters property.
     * 
     */
    public void unsetParameters();

    /**
     * Gets the value of the destination property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * 
     */
    public String getDestination();

    /**
     * Sets the value of the destination property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     * 
     */
    public void setDestination(String value);

    /**
     * Checks whether the value of the destination property is set.
     * 
     * 
     */
    public boolean isSetDestination();

    /**
     * Unsets the destination property.
     * 
     */
    public void unsetDestination();

    /**
     * Gets the value of the pathinfo property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * 
     */
    public String getPathinfo();

    /**
     * Sets the value of the pathinfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     * 
     */
    public void setPathinfo(String value);

    /**
     * Checks whether the value of the pathinfo property is set.
     * 
     * 
     */
    public boolean isSetPathinfo();

    /**
     * Unsets the pathinfo property.
     * 
     */
    public void unsetPathinfo();

    public interface ParametersType {


        /**
         * Gets the value of the parameter property as an array.
         * 
         */
        public JAXBbookmarkParameter[] getParameter();

        /**
         * Gets the parameter at the given index.
         * 
         */
        public JAXBbookmarkParameter getParameter(int idx);

        /**
         * Gets the number of parameters.
         * 
         */
        public int getParameterLength();

        /**
         * Sets the value of the parameter property.
         * 
         */
        public void setParameter(JAXBbookmarkParameter[] values);

        /**
         * Sets the parameter at the given index.
         * 
         */
        public JAXBbookmarkParameter setParameter(int idx, JAXBbookmarkParameter value);

        /**
         * Checks whether the value of the parameter property is set.
         * 
         * 
         */
        public boolean isSetParameter();

        /**
         * Unsets the parameter property.
         * 
         */
        public void unsetParameter();

    }

}
