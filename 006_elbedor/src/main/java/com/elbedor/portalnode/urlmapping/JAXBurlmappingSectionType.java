package com.elbedor.portalnode.urlmapping;

/**
 * Root element
 */
public interface JAXBurlmappingSectionType {

  /**
   * get the list of "mapping" element items
   */
  com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType[] getMapping();

  /**
   * get the "mapping" element value by index
   */
  com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType getMapping(int index);

  /**
   * get the length of the list of "mapping" element
   */
  int getMappingLength();

  /**
   * set a list of "mapping" element
   */
  void setMapping(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType[] values);

  /**
   * set the "mapping" element value by index
   */
  com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType setMapping(int index, com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType value);

  /**
   * Did we set the 'mapping' element ?
   */
  boolean isSetMapping();

  /**
   * Unset the 'mapping' element.
   */
  void unsetMapping();

  /**
   * get the value for the 'parameters' element.
   */
  com.elbedor.portalnode.urlmapping.JAXBparametersType getParameters();

  /**
   * set the value for the 'parameters' element.
   */
  void setParameters(com.elbedor.portalnode.urlmapping.JAXBparametersType value);

  /**
   * Did we set the 'parameters' element ?
   */
  boolean isSetParameters();

  /**
   * Unset the 'parameters' element.
   */
  void unsetParameters();

  /**
   * Maps a pathinfo to portal parameters
   */
  public interface MappingType {

    /**
     * get the value for the 'parameters' element.
     */
    com.elbedor.portalnode.urlmapping.JAXBparametersType getParameters();

    /**
     * set the value for the 'parameters' element.
     */
    void setParameters(com.elbedor.portalnode.urlmapping.JAXBparametersType value);

    /**
     * Did we set the 'parameters' element ?
     */
    boolean isSetParameters();

    /**
     * Unset the 'parameters' element.
     */
    void unsetParameters();

    /**
     * get the value for the 'pathtransformation' element.
     */
    com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType getPathtransformation();

    /**
     * set the value for the 'pathtransformation' element.
     */
    void setPathtransformation(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType value);

    /**
     * Did we set the 'pathtransformation' element ?
     */
    boolean isSetPathtransformation();

    /**
     * Unset the 'pathtransformation' element.
     */
    void unsetPathtransformation();

    /**
     * Defines how the PathInfo should be transformt to parameters
     */
    public interface PathtransformationType {

      /**
       * get the list of "hidden" element items
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[] getHidden();

      /**
       * get the "hidden" element value by index
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType getHidden(int index);

      /**
       * get the length of the list of "hidden" element
       */
      int getHiddenLength();

      /**
       * set a list of "hidden" element
       */
      void setHidden(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[] values);

      /**
       * set the "hidden" element value by index
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType setHidden(int index, com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType value);

      /**
       * Did we set the 'hidden' element ?
       */
      boolean isSetHidden();

      /**
       * Unset the 'hidden' element.
       */
      void unsetHidden();

      /**
       * get the list of "segment" element items
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[] getSegment();

      /**
       * get the "segment" element value by index
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType getSegment(int index);

      /**
       * get the length of the list of "segment" element
       */
      int getSegmentLength();

      /**
       * set a list of "segment" element
       */
      void setSegment(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[] values);

      /**
       * set the "segment" element value by index
       */
      com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType setSegment(int index, com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType value);

      /**
       * Did we set the 'segment' element ?
       */
      boolean isSetSegment();

      /**
       * Unset the 'segment' element.
       */
      void unsetSegment();

      /**
       * A segment of the path info
       */
      public interface SegmentType {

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

        /**
         * get the value in the attribute 'greedy'.
         */
        boolean isGreedy();

        /**
         * set the value in the attribute 'greedy'.
         */
        void setGreedy(boolean value);

        /**
         * Did we set the 'greedy' attribute ?
         */
        boolean isSetGreedy();

        /**
         * Unset the 'greedy' attribute.
         */
        void unsetGreedy();

        /**
         * get the value in the attribute 'urlparameter'.
         */
        String getUrlparameter();

        /**
         * set the value in the attribute 'urlparameter'.
         */
        void setUrlparameter(String value);

        /**
         * Did we set the 'urlparameter' attribute ?
         */
        boolean isSetUrlparameter();

        /**
         * Unset the 'urlparameter' attribute.
         */
        void unsetUrlparameter();

      }

      /**
       * the definition of a hidden html paramater
       */
      public interface HiddenType {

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

        /**
         * get the value in the attribute 'urlparameter'.
         */
        String getUrlparameter();

        /**
         * set the value in the attribute 'urlparameter'.
         */
        void setUrlparameter(String value);

        /**
         * Did we set the 'urlparameter' attribute ?
         */
        boolean isSetUrlparameter();

        /**
         * Unset the 'urlparameter' attribute.
         */
        void unsetUrlparameter();

      }

    }

  }

}
