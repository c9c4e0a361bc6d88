package com.elbedor.portalnode.genericmodules.object.jaxb;

import javax.xml.bind.Element;

/**
 * An XML "DatasourceTreeComponent.
 */
public interface AnyComponentDatasourcetreecomponent extends Element, DatasourceTreeComponent {

}
