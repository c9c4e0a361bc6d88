package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "VersionInformationComponent.
 */
public interface AnyComponentVersioninformationcomponent extends Element, VersionInformationComponent {

}
