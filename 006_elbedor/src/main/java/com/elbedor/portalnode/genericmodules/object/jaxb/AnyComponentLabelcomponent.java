package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "LabelComponent.
 */
public interface AnyComponentLabelcomponent extends Element, LabelComponent {

}
