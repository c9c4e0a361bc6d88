/*
 * Describes one imported object type with its attribute types, each property having a getter,
 * setter, isSet and unset. ObjectTypeBean takes name, id (as type) and exclude_versioning from it,
 * and turns every Attributetype into an ObjectAttributeBean row with this id as objecttype.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb;

/**
 * Java content class for the objecttype type: an object type with its attribute types.
 */
public interface Objecttype {


    Attributetype[] getAttributeTypes();

    Attributetype getAttributeTypes(int idx);

    int getAttributeTypesLength();

    void setAttributeTypes(Attributetype[] values);

    Attributetype setAttributeTypes(int idx, Attributetype value);

    boolean isSetAttributeTypes();

    void unsetAttributeTypes();

    String getName();

    void setName(String value);

    boolean isSetName();

    void unsetName();

    boolean isExcludeVersioning();

    void setExcludeVersioning(boolean value);

    boolean isSetExcludeVersioning();

    void unsetExcludeVersioning();

    Integer getId();

    void setId(Integer value);

    boolean isSetId();

    void unsetId();

}
