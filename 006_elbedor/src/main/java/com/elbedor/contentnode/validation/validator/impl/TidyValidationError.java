/*
 * Validation error built from a Tidy message, using its text and keeping the original message
 * object in a field.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.ValidationError;

import org.w3c.tidy.TidyMessage;

public class TidyValidationError extends ValidationError {

    protected final TidyMessage tidyMessage;

    public TidyValidationError(TidyMessage tidyMessage) {
        super(tidyMessage.getMessage());
        this.tidyMessage = tidyMessage;
    }

}
