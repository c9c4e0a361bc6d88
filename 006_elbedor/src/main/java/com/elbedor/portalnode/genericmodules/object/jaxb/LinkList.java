/*
 * Declares a raw list of links with isSet and unset, and a Link type that joins the Link accessors
 * with javax.xml.bind.Element.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

import javax.xml.bind.Element;

public interface LinkList {

    public List getLinks();


    public boolean isSetLinks();


    public void unsetLinks();



    public interface Link
        extends Element, com.elbedor.portalnode.genericmodules.object.jaxb.Link {
    }

}
