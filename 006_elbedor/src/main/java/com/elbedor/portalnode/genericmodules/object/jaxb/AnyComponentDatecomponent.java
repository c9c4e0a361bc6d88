package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "DateComponent.
 */
public interface AnyComponentDatecomponent extends Element, DateComponent {

}
