/*
 * Reports text characters the strict parser rejects; the offending characters become the "param"
 * value for the localized message.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class InvalidCharactersException extends I18nSAXParseException {
    
    private static final long serialVersionUID = 7761416320829775311L;
    
    public InvalidCharactersException(String chars) {
        super("Invalid text characters encountered: `"+chars+"'", 
             "validation.strictparser.invalidtextcharacters"); 
        setParameter("param", chars);
    }
}
