package com.elbedor.portalnode.urlmapping;

import javax.xml.bind.Element;

/**
 * A parameter type to define, which request parameter values should be set
 */
public interface JAXBparametersType {

  /**
   * get the list of "ParameterType" element items
   */
  com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[] getParameters();

  /**
   * get the "ParameterType" element value by index
   */
  com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType getParameters(int index);

  /**
   * get the length of the list of "ParameterType" element
   */
  int getParametersLength();

  /**
   * set a list of "ParameterType" element
   */
  void setParameters(com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[] values);

  /**
   * set the "ParameterType" element value by index
   */
  com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType setParameters(int index, com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType value);

  /**
   * Did we set the 'parameters' element ?
   */
  boolean isSetParameters();

  /**
   * Unset the 'parameters' element.
   */
  void unsetParameters();

  /**
   * A type for a parameter, whose request parameter values should be set
   */
  public interface ParameterType {

    /**
     * get the list of "content" element items
     */
    Object[] getContent();

    /**
     * get the "content" element value by index
     */
    Object getContent(int index);

    /**
     * get the length of the list of "content" element
     */
    int getContentLength();

    /**
     * set a list of "content" element
     */
    void setContent(Object[] values);

    /**
     * set the "content" element value by index
     */
    Object setContent(int index, Object value);

    /**
     * Did we set the 'content' element ?
     */
    boolean isSetContent();

    /**
     * Unset the 'content' element.
     */
    void unsetContent();

    /**
     * get the value in the attribute 'id'.
     */
    String getId();

    /**
     * set the value in the attribute 'id'.
     */
    void setId(String value);

    /**
     * Did we set the 'id' attribute ?
     */
    boolean isSetId();

    /**
     * Unset the 'id' attribute.
     */
    void unsetId();

    /**
     * This base type defines the expression type
     */
    public interface Expression extends Element {

      /**
       * get the value in the attribute 'value'.
       */
      String getValue();

      /**
       * set the value in the attribute 'value'.
       */
      void setValue(String value);

      /**
       * Did we set the 'value' attribute ?
       */
      boolean isSetValue();

      /**
       * Unset the 'value' attribute.
       */
      void unsetValue();

    }

  }

}
