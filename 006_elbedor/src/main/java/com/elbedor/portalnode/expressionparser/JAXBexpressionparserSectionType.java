package com.elbedor.portalnode.expressionparser;

/**
 * Java content class for the expressionparser-section type.
 */
public interface JAXBexpressionparserSectionType {


    /**
     * Gets the value of the functions property.
     * 
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType FunctionsType}
     */
    com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType getFunctions();

    /**
     * Sets the value of the functions property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType FunctionsType}
     */
    void setFunctions(com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType value);

    /**
     * Checks whether the functions property is present.
     * 
     * @return
     *     true if the functions property contains a value.
     */
    boolean isSetFunctions();

    /**
     * Unsets the value of the functions property.
     * 
     */
    void unsetFunctions();

    /**
     * Java content class for the functions element.
     */
    public interface FunctionsType {


        /**
         * Gets the value of the function property.
         * 
         * <p>
         * Objects of the following type(s) are allowed in the array
         * {@link com.elbedor.portalnode.expressionparser.JAXBfunctionType JAXBfunctionType}
         * 
         */
        com.elbedor.portalnode.expressionparser.JAXBfunctionType[] getFunction();

        /**
         * Gets the value of the function property.
         * 
         * @param index
         *     The item number.
         * 
         * @return
         *     returns a {@link com.elbedor.portalnode.expressionparser.JAXBfunctionType JAXBfunctionType}.
         */
        com.elbedor.portalnode.expressionparser.JAXBfunctionType getFunction(int index);

        /**
         * Gets the length of the function property.
         * 
         * @return
         *     the number of items in the list.
         */
        int getFunctionLength();

        /**
         * Sets the value of the function property.
         * 
         * @param value
         *     an array of
         *     {@link com.elbedor.portalnode.expressionparser.JAXBfunctionType JAXBfunctionType}
         * 
         */
        void setFunction(com.elbedor.portalnode.expressionparser.JAXBfunctionType value[]);

        /**
         * Sets the value of the function property.
         * 
         * @param index
         *     The item number.
         * @param value
         *     Objects of the following type are allowed:
         *     {@link com.elbedor.portalnode.expressionparser.JAXBfunctionType JAXBfunctionType}
         *     
         * @return
         *     Previous value.
         */
        com.elbedor.portalnode.expressionparser.JAXBfunctionType setFunction(int index, com.elbedor.portalnode.expressionparser.JAXBfunctionType value);

        /**
         * Checks whether the function property is present.
         * 
         * @return
         *     true if the function property contains a value.
         */
        boolean isSetFunction();

        /**
         * Unsets the value of the function property.
         * 
         */
        void unsetFunction();

    }

}
