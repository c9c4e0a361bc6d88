package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "FeedbackComponent.
 */
public interface AnyComponentFeedbackcomponent extends Element, FeedbackComponent {

}
