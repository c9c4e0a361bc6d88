package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "DatasourceListComponent.
 */
public interface AnyComponentDatasourcelistcomponent extends Element, DatasourceListComponent {

}
