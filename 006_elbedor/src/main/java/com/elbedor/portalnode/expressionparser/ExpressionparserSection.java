package com.elbedor.portalnode.expressionparser;

import javax.xml.bind.Element;

/**
 * Java content class for expressionparser-section element declaration.
 */
public interface ExpressionparserSection
    extends Element, JAXBexpressionparserSectionType
{


}
