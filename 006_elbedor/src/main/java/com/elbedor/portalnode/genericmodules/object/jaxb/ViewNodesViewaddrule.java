package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An element carrying a single string value, with get, set, isSet and unset methods for it.
 */
public interface ViewNodesViewaddrule
    extends Element
{

    String getValue();
    void setValue(String value);
    boolean isSetValue();
    void unsetValue();

}
