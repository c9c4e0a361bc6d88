package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "FileUploadComponent.
 */
public interface AnyComponentFileuploadcomponent extends Element, FileUploadComponent {

}
