package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "CaptchaComponent.
 */
public interface AnyComponentCaptchacomponent extends Element, CaptchaComponent {

}
