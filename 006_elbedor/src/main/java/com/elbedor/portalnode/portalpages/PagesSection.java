/*
 * Marks the pages section content as a JAXB element; ObjectFactory registers it as the root type.
 */
package com.elbedor.portalnode.portalpages;

import javax.xml.bind.Element;

public interface PagesSection extends Element, JAXBpagesSectionType {
}
