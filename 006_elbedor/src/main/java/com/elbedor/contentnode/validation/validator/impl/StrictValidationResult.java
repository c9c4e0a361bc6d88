/*
 * AntiSamy-style result returned by StrictValidator, holding its messages and the markup chosen as
 * output.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.Collection;

public class StrictValidationResult extends AntiSamyValidationResult {

    public StrictValidationResult(Collection<ValidationMessage> messages,
            String cleanMarkup) {
        super(messages, cleanMarkup);
    }
}
