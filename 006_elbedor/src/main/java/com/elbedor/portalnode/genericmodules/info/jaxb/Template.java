package com.elbedor.portalnode.genericmodules.info.jaxb;

/**
 * Java content interface for Template.
 * 
 */
public interface Template {


    /**
     * Obtain a reference to the property that corresponds to the repeatable element or attribute that is represented by the classification
     * attribute.
     * 
     * @return
     *     the returned value can be an instance of one of the following classes:
     *     <ul>
     *     <li>{@link java.util.List}</li>
     *     </ul>
     *     If there is an injected implementation class for this property, the returned value will be an instance of that class.
     */
    java.util.List getClassification();

    /**
     * Check to see if the classification attribute is set.
     * 
     * @return
     *     returns true if the classification property corresponds to content in the XML document.
     */
    boolean isSetClassification();

    /**
     * Unset the classification attribute.
     * 
     */
    void unsetClassification();

    /**
     * Java content interface for Classification element declaration.
     * 
     */
    public interface Classification
        extends javax.xml.bind.Element, ClassificationType
    {


    }


    /**
     * Java content interface for ClassificationType complex type.
     * 
     */
    public interface ClassificationType {


        /**
         * Obtain a value for the value attribute.
         * 
         * @return
         *     returns a string value
         */
        String getValue();

        /**
         * Set a value for the value attribute.
         * 
         * @param value
         *     legal values are any objects that can be printed with the toString() method.
         */
        void setValue(String value);

        /**
         * Check to see if the content model contains the value property.
         * 
         * @return
         *     returns true if the value property of the object graph contains a value in the underlying XML representation.
         */
        boolean isSetValue();

        /**
         * Remove the value property of the object graph. This operation sets the value property of the object graph to its default value
         * if a default is specified in the XML schema or to null if no default.
         * 
         */
        void unsetValue();

        /**
         * Obtain a value for the id attribute.
         * 
         * @return
         *     returns a string value
         */
        String getId();

        /**
         * Set a value for the id attribute.
         * 
         * @param value
         *     legal values are any objects that can be printed with the toString() method.
         */
        void setId(String value);

        /**
         * Check to see if the content model contains the id property.
         * 
         * @return
         *     returns true if the id property of the object graph contains a value in the underlying XML representation.
         */
        boolean isSetId();

        /**
         * Remove the id property of the object graph. This operation sets the id property of the object graph to its default value if a
         * default is specified in the XML schema or to null if no default.
         * 
         */
        void unsetId();

    }

}
