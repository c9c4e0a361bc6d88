package com.elbedor.portalnode.portalpages.entities;

/**
 * <p>Java content interface for the portlet-entities root element.
 */

public interface PortletEntities
		extends javax.xml.bind.Element, JAXBportletEntitiesType {
}
