package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "VersioningComponent.
 */
public interface AnyComponentVersioningcomponent extends Element, VersioningComponent {

}
