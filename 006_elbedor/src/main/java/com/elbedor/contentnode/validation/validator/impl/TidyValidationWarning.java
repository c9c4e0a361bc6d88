/*
 * Validation warning built from a Tidy message, using its text and keeping the original message
 * object in a field.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.ValidationWarning;

import org.w3c.tidy.TidyMessage;

public class TidyValidationWarning extends ValidationWarning {

    protected final TidyMessage tidyMessage;

    public TidyValidationWarning(TidyMessage tidyMessage) {
        super(tidyMessage.getMessage());
        this.tidyMessage = tidyMessage;
    }
}
