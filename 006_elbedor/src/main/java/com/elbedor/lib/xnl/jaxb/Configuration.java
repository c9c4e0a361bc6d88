package com.elbedor.lib.xnl.jaxb;

import javax.xml.bind.Element;

/**
 * A configuration of a XNL file, containing all packages and functions
 */
public interface Configuration extends Element, JAXBconfigurationType {

}
