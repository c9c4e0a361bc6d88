/*
 * Signals a closing tag that has no matching opening tag, carrying the tag name for the localized
 * message.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class ClosingTagWithoutOpeningTagException extends I18nSAXParseException {
    
    private static final long serialVersionUID = 6884833227242769307L;
    
    public ClosingTagWithoutOpeningTagException(String qName) {
        super("Closing tag without opening tag encountered: `"+qName+"'",
              "validation.strictparser.closingtagwithoutopeningtag");
        // Stored under "param" so the localized text for the key can show the offending tag name.
        setParameter("param", qName);
    }
}
