package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "PasswordComponent.
 */
public interface AnyComponentPasswordcomponent extends Element, PasswordComponent {

}
