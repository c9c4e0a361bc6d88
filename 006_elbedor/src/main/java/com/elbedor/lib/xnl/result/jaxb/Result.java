package com.elbedor.lib.xnl.result.jaxb;

/**
 * Java content class for the result element: the reply of an XNL function.
 */
public interface Result
    extends
        javax.xml.bind.Element,
        com.elbedor.lib.xnl.result.jaxb.JAXBresultType {


}
