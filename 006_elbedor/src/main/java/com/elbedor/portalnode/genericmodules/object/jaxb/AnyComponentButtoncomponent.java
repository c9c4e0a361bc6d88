package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "ButtonComponent.
 */
public interface AnyComponentButtoncomponent extends Element, ButtonComponent {

}
