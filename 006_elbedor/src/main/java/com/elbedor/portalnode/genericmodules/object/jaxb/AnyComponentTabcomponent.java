package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "TabComponent.
 */
public interface AnyComponentTabcomponent extends Element, TabComponent {

}
