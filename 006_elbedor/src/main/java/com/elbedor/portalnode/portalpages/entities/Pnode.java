/*
 * Root-element interface that ObjectFactory maps the pnode tag to.
 */
package com.elbedor.portalnode.portalpages.entities;

public interface Pnode extends javax.xml.bind.Element,JAXBpnodeType{

}
