/*
 * Reports an element that was opened but never closed, with its qualified name as the "param"
 * value for the localized message.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class OpeningTagWithoutClosingTagException extends I18nSAXParseException {
    
    private static final long serialVersionUID = -3434748191855633901L;

    public OpeningTagWithoutClosingTagException(String qName) {
        super("Opening tag without closing tag encountered: `"+qName+"'",
              "validation.strictparser.openingtagwithoutclosingtag");
        setParameter("param", qName);
    }
}
