package com.elbedor.lib.cmd.dbcopy.jaxb;

import javax.xml.bind.Element;

/**
 * The root element (tables) of a structure copy configuration
 */
public interface Tables extends Element, JAXBtablesType
{
}
