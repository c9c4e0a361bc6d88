/*
 * Reports an entity reference that could not be resolved, with the reference passed on as the
 * "param" value of the localized message.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class EntityNotFoundException extends I18nSAXParseException {
    
    private static final long serialVersionUID = -4325245091145210915L;
    
    public EntityNotFoundException(String ref) {
        super("Entity reference not found: `"+ref+"'",
                "validation.strictparser.entityrefnotfound");
        setParameter("param", ref);
    }
}
