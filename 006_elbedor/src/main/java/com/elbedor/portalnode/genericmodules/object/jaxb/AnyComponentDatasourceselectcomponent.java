package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "DatasourceSelectComponent.
 */
public interface AnyComponentDatasourceselectcomponent extends Element, DatasourceSelectComponent {

}
