package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "TextComponent.
 */
public interface AnyComponentTextcomponent extends Element, TextComponent {

}
