/*
 * Interface of the JAXB content class for one attribute type. Each property has a getter, a
 * setter, an isSet check and an unset method. This lets a caller tell a value that was never given
 * from one that was given.
 */
package com.elbedor.lib.datasource.object.jaxb;

/**
 * Java content class for the attributetype type: one attribute type of an object type.
 */
public interface Attributetype {


    String getForeignLinkAttribute();

    void setForeignLinkAttribute(String value);

    boolean isSetForeignLinkAttribute();

    void unsetForeignLinkAttribute();

    Integer getLinkedobjecttype();

    void setLinkedobjecttype(Integer value);

    boolean isSetLinkedobjecttype();

    void unsetLinkedobjecttype();

    String getQuickName();

    void setQuickName(String value);

    boolean isSetQuickName();

    void unsetQuickName();

    /**
     * Primitive boolean properties cannot hold null, so isSetOptimized is the only way to tell a
     * missing value from false.
     */
    boolean isOptimized();

    void setOptimized(boolean value);

    boolean isSetOptimized();

    void unsetOptimized();

    boolean isMultivalue();

    void setMultivalue(boolean value);

    boolean isSetMultivalue();

    void unsetMultivalue();

    String getName();

    void setName(String value);

    boolean isSetName();

    void unsetName();

    boolean isExcludeVersioning();

    void setExcludeVersioning(boolean value);

    boolean isSetExcludeVersioning();

    void unsetExcludeVersioning();

    Integer getAttributetype();

    void setAttributetype(Integer value);

    boolean isSetAttributetype();

    void unsetAttributetype();

    String getForeignLinkAttributeRule();

    void setForeignLinkAttributeRule(String value);

    boolean isSetForeignLinkAttributeRule();

    void unsetForeignLinkAttributeRule();

    boolean isFilesystem();

    void setFilesystem(boolean value);

    boolean isSetFilesystem();

    void unsetFilesystem();

}
