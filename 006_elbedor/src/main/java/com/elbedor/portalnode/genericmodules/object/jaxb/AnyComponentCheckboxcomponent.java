package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "CheckboxComponent.
 */
public interface AnyComponentCheckboxcomponent extends Element, CheckboxComponent {

}
