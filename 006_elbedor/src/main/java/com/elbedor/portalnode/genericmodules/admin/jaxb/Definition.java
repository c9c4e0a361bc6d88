/*
 * Ties the root definition element to the JAXB Element marker and to DefinitionType's content.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb;

public interface Definition extends javax.xml.bind.Element, com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType {
}
