package com.elbedor.portalnode.genericmodules.info.jaxb;

/**
 * Java content interface for ViewsType complex type.
 * 
 */
public interface ViewsType {


    /**
     * Obtain a reference to the property that corresponds to the repeatable element or attribute that is represented by the view attribute.
     * 
     * @return
     *     the returned value can be an instance of one of the following classes:
     *     <ul>
     *     <li>{@link java.util.List}</li>
     *     </ul>
     *     If there is an injected implementation class for this property, the returned value will be an instance of that class.
     */
    java.util.List getView();

    /**
     * Check to see if the view attribute is set.
     * 
     * @return
     *     returns true if the view property corresponds to content in the XML document.
     */
    boolean isSetView();

    /**
     * Unset the view attribute.
     * 
     */
    void unsetView();

    /**
     * Obtain a value for the defaultview attribute.
     * 
     * @return
     *     returns a string value
     */
    String getDefaultView();

    /**
     * Set a value for the defaultview attribute.
     * 
     * @param value
     *     legal values are any objects that can be printed with the toString() method.
     */
    void setDefaultView(String value);

    /**
     * Check to see if the content model contains the defaultview property.
     * 
     * @return
     *     returns true if the defaultview property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetDefaultView();

    /**
     * Remove the defaultview property of the object graph. This operation sets the defaultview property of the object graph to its default
     * value if a default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetDefaultView();

}
