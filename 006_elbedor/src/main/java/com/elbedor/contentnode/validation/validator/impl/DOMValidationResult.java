/*
 * Validation result that carries a parsed DOM node in place of serialized markup.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.AbstractValidationResult;
import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.Collection;

import org.apache.commons.lang.NotImplementedException;
import org.w3c.dom.Node;

public class DOMValidationResult extends AbstractValidationResult {

    protected final Node dom;

    public DOMValidationResult(Collection<ValidationMessage> messages, Node dom) {
        // The clean markup is passed as null because callers are meant to read the DOM;
        // getCleanMarkup is overridden so that it always throws.
        super(messages, null);
        this.dom = dom;
    }

    public Node getDOM() {
        return this.dom;
    }

    @Override
    public String getCleanMarkup() {
        throw new NotImplementedException("Please use getDom() instead");
    }

}
