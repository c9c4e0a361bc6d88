package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "NestedFormComponent.
 */
public interface AnyComponentNestedformcomponent extends Element, NestedFormComponent {

}
