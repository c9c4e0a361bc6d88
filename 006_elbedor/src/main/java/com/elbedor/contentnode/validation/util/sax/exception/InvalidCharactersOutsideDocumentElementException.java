/*
 * Reports non-whitespace text found before or after the root element, exposing that text as the
 * "param" value of the localized message.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class InvalidCharactersOutsideDocumentElementException extends I18nSAXParseException {

    private static final long serialVersionUID = -7284190037807712238L;

    public InvalidCharactersOutsideDocumentElementException(String chars) {
        super("Non-whitespace before/after root element encountered: `"+chars+"'",
              "validation.strictparser.charactersattoplevel");
        setParameter("param", chars);
    }
}
