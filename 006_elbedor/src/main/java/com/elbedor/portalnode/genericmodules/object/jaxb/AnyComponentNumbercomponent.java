package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "NumberComponent.
 */
public interface AnyComponentNumbercomponent extends Element, NumberComponent {

}
