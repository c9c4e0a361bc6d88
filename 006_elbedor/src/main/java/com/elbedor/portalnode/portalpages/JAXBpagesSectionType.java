/*
 * Declares the pages section content, a parameters block and a pages list, each with a getter,
 * setter, isSet query and unset method.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpagesSectionType {
    public JAXBparametersType getParameters();

    public void setParameters(JAXBparametersType vParameters);

    public boolean isSetParameters();

    public void unsetParameters();

    public JAXBpagesType getPages();

    public void setPages(JAXBpagesType vPages);

    public boolean isSetPages();

    public void unsetPages();
}
