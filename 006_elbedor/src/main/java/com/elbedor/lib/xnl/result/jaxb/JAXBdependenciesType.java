package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the dependencies type: the dependencies an XNL function reports.
 */
public interface JAXBdependenciesType {


    JAXBdependencyType[] getDependency();

    JAXBdependencyType getDependency(int idx);

    int getDependencyLength();

    void setDependency(JAXBdependencyType[] values);

    JAXBdependencyType setDependency(int idx, JAXBdependencyType value);

    boolean isSetDependency();

    void unsetDependency();

}
