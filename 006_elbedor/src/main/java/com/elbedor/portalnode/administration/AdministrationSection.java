/*
 * Java type of the root administration-section element, combining the JAXB Element marker with
 * section content.
 */
package com.elbedor.portalnode.administration;

import javax.xml.bind.Element;

public interface AdministrationSection extends Element, JAXBadminSectionType {



}
