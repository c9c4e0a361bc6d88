package com.elbedor.portalnode.genericmodules.info.jaxb;

/**
 * Java content interface for the views element declaration.
 * 
 */
public interface Views
    extends javax.xml.bind.Element, ViewsType
{


}
