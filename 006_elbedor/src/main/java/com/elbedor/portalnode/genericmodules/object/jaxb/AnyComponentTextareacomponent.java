package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "TextAreaComponent.
 */
public interface AnyComponentTextareacomponent extends Element, TextAreaComponent {

}
