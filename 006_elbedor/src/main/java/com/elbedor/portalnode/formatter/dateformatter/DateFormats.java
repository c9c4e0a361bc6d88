package com.elbedor.portalnode.formatter.dateformatter;

import javax.xml.bind.Element;

/**
 * Java content interface for the date-formats root element.
 */
public interface DateFormats extends Element, JAXBdateFormatsType {

}
