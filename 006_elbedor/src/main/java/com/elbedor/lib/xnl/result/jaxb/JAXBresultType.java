/*
 * Interface of the reply of an XNL function, with three parts: a return value string, the infos
 * (messages) and the dependencies. Each part has a getter, a setter, an isSet check and an unset
 * method.
 */
package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the result type: the reply of an XNL function.
 */
public interface JAXBresultType {


    java.lang.String getReturnvalue();

    void setReturnvalue(java.lang.String value);

    boolean isSetReturnvalue();

    void unsetReturnvalue();

    com.elbedor.lib.xnl.result.jaxb.JAXBinfosType getInfos();

    void setInfos(com.elbedor.lib.xnl.result.jaxb.JAXBinfosType value);

    boolean isSetInfos();

    void unsetInfos();

    com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType getDependencies();

    void setDependencies(com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType value);

    boolean isSetDependencies();

    void unsetDependencies();

}
