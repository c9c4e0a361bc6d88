/*
 * Reports a qualified name whose namespace prefix cannot be resolved; unlike its siblings, its
 * message key sits under the namespace support group.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

public class UnresolvablePrefixException extends I18nSAXParseException {

    private static final long serialVersionUID = -4579207404553720452L;

    public UnresolvablePrefixException(String qName) {
        super("The prefix for `"+qName+"' could not be resolved",
              "validation.namespacesupport.unresolvableprefix");
        setParameter("param", qName);
    }
}
