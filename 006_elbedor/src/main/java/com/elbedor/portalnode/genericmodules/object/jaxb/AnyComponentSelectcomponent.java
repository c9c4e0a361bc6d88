package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "SelectComponent.
 */
public interface AnyComponentSelectcomponent extends Element, SelectComponent {

}
