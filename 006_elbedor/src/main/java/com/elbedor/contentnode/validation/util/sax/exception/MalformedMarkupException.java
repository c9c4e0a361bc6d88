/*
 * Reports markup the strict parser cannot parse, handing the offending fragment to the localized
 * message as "param".
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class MalformedMarkupException extends I18nSAXParseException {

    private static final long serialVersionUID = -2939645910396245527L;

    public MalformedMarkupException(String markup) {
        super("Malformed markup encountered: `"+markup+"'",
              "validation.strictparser.malformedmarkup");
        setParameter("param", markup);
    }
}
