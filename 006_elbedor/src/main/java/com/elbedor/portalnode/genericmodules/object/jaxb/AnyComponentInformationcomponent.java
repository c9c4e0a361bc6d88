package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "InformationComponent.
 */
public interface AnyComponentInformationcomponent extends Element, InformationComponent {

}
