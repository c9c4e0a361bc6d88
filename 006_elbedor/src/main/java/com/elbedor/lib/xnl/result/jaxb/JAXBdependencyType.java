package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the dependency type: one object the XNL function result depends on.
 */
public interface JAXBdependencyType {


    java.lang.Integer getType();

    void setType(java.lang.Integer value);

    boolean isSetType();

    void unsetType();

    java.lang.String getId();

    void setId(java.lang.String value);

    boolean isSetId();

    void unsetId();

    java.lang.Integer getEvent();

    void setEvent(java.lang.Integer value);

    boolean isSetEvent();

    void unsetEvent();

    java.lang.Integer getIgnore();

    void setIgnore(java.lang.Integer value);

    boolean isSetIgnore();

    void unsetIgnore();

}
