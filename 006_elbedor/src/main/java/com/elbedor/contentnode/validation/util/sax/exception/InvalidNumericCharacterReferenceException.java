/*
 * Reports a numeric character reference whose value is invalid; the reference text goes both into
 * the fallback message and into the "param" parameter.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class InvalidNumericCharacterReferenceException extends I18nSAXParseException {
    
    private static final long serialVersionUID = 4088870188028724847L;
    
    public InvalidNumericCharacterReferenceException(String ref) {
        super("Numeric character reference encountered with an invalid numeric value: `"+ref+"'",
              "validation.strictparser.invalidnumericref");
        setParameter("param", ref);
    }
}
