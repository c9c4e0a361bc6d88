package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "ListComponent.
 */
public interface AnyComponentListcomponent extends Element, ListComponent {

}
