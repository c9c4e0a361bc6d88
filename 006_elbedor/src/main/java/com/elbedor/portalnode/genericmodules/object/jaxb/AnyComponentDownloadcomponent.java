package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "DownloadComponent.
 */
public interface AnyComponentDownloadcomponent extends Element, DownloadComponent {

}
