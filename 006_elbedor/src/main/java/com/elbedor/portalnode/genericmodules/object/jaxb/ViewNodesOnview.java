package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An element type that pairs the Element marker with OnviewType content and adds nothing else.
 */
public interface ViewNodesOnview
    extends Element, OnviewType
{


}
