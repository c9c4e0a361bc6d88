package com.elbedor.portalnode.genericmodules.info.jaxb;

/**
 * Java content interface for View complex type.
 * 
 */
public interface View {


    /**
     * Obtain a value for the contenttype attribute.
     * 
     * @return
     *     returns a string value
     */
    String getContentType();

    /**
     * Set a value for the contenttype attribute.
     * 
     * @param value
     *     legal values are any objects that can be printed with the toString() method.
     */
    void setContentType(String value);

    /**
     * Check to see if the content model contains the contenttype property.
     * 
     * @return
     *     returns true if the contenttype property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetContentType();

    /**
     * Remove the contenttype property of the object graph. This operation sets the contenttype property of the object graph to its default
     * value if a default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetContentType();

    /**
     * Obtain a value for the rule attribute.
     * 
     * @return
     *     returns a string value
     */
    String getRule();

    /**
     * Set a value for the rule attribute.
     * 
     * @param value
     *     legal values are any objects that can be printed with the toString() method.
     */
    void setRule(String value);

    /**
     * Check to see if the content model contains the rule property.
     * 
     * @return
     *     returns true if the rule property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetRule();

    /**
     * Remove the rule property of the object graph. This operation sets the rule property of the object graph to its default value if a
     * default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetRule();

    /**
     * Obtain a value for the fullmode attribute.
     * 
     */
    boolean isFullMode();

    /**
     * Set a value for the fullmode attribute.
     * 
     */
    void setFullMode(boolean value);

    /**
     * Check to see if the content model contains the fullmode property.
     * 
     * @return
     *     returns true if the fullmode property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetFullMode();

    /**
     * Remove the fullmode property of the object graph. This operation sets the fullmode property of the object graph to its default value
     * if a default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetFullMode();

    /**
     * Obtain the template of this view.
     * 
     * @return
     *     returns a {@link Template}
     */
    Template getTemplate();

    /**
     * Set the template of this view.
     * 
     * @param value
     *     the template to set
     */
    void setTemplate(Template value);

    /**
     * Check to see if the content model contains the template property.
     * 
     * @return
     *     returns true if the template property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetTemplate();

    /**
     * Remove the template property of the object graph. This operation sets the template property of the object graph to its default value
     * if a default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetTemplate();

    /**
     * Obtain a value for the label attribute.
     * 
     * @return
     *     returns a string value
     */
    String getLabel();

    /**
     * Set a value for the label attribute.
     * 
     * @param value
     *     legal values are any objects that can be printed with the toString() method.
     */
    void setLabel(String value);

    /**
     * Check to see if the content model contains the label property.
     * 
     * @return
     *     returns true if the label property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetLabel();

    /**
     * Remove the label property of the object graph. This operation sets the label property of the object graph to its default value if a
     * default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetLabel();

    /**
     * Obtain a value for the cached attribute.
     * 
     */
    boolean isCached();

    /**
     * Set a value for the cached attribute.
     * 
     */
    void setCached(boolean value);

    /**
     * Check to see if the content model contains the cached property.
     * 
     * @return
     *     returns true if the cached property of the object graph contains a value in the underlying XML representation.
     */
    boolean isSetCached();

    /**
     * Remove the cached property of the object graph. This operation sets the cached property of the object graph to its default value if a
     * default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetCached();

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
     * Remove the id property of the object graph. This operation sets the id property of the object graph to its default value if
     * a default is specified in the XML schema or to null if no default.
     * 
     */
    void unsetId();

}
